package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.embeddings.EmbeddingsRepository
import dev.bradarex.ai_client.apis.embeddings.EmbeddingsRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that builds a new EmbeddingsRepositoryImpl on each invoke.
 */
internal object KoinModulesRepositoryModuleClosure1x3 : Function2<Scope, ParametersHolder, EmbeddingsRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): EmbeddingsRepository {
        // Resolution fails if the scope has no HttpClient definition.
        return EmbeddingsRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
