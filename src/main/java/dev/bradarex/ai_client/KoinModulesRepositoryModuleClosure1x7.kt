package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.models.ModelsRepository
import dev.bradarex.ai_client.apis.models.ModelsRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that creates a new ModelsRepositoryImpl on every invoke.
 */
internal object KoinModulesRepositoryModuleClosure1x7 : Function2<Scope, ParametersHolder, ModelsRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): ModelsRepository {
        // scope.get throws if no HttpClient is resolvable here.
        return ModelsRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
