package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.assistants.AssistantRepository
import dev.bradarex.ai_client.apis.assistants.AssistantRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that builds a new AssistantRepositoryImpl on each invoke.
 */
internal object KoinModulesRepositoryModuleClosure1x9 : Function2<Scope, ParametersHolder, AssistantRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): AssistantRepository {
        // The HttpClient comes from the scope, so resolution fails if none is registered.
        return AssistantRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
