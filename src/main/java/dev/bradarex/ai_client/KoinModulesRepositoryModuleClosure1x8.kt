package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.moderation.ModerationsRepository
import dev.bradarex.ai_client.apis.moderation.ModerationsRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that builds a new ModerationsRepositoryImpl on each invoke.
 */
internal object KoinModulesRepositoryModuleClosure1x8 : Function2<Scope, ParametersHolder, ModerationsRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): ModerationsRepository {
        // The HttpClient comes from the scope, so resolution fails if none is registered.
        return ModerationsRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
