package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.images.ImageRepository
import dev.bradarex.ai_client.apis.images.ImageRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that creates a new ImageRepositoryImpl on every invoke.
 */
internal object KoinModulesRepositoryModuleClosure1x6 : Function2<Scope, ParametersHolder, ImageRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): ImageRepository {
        // scope.get throws if no HttpClient is resolvable here.
        return ImageRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
