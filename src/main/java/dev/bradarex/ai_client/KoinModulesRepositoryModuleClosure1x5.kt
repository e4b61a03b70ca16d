package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.files.FilesRepository
import dev.bradarex.ai_client.apis.files.FilesRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that creates a new FilesRepositoryImpl on every invoke.
 */
internal object KoinModulesRepositoryModuleClosure1x5 : Function2<Scope, ParametersHolder, FilesRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): FilesRepository {
        // scope.get throws if no HttpClient is resolvable here.
        return FilesRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
