package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.threads.ThreadRepository
import dev.bradarex.ai_client.apis.threads.ThreadRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModulesRepositoryModuleClosure1x10 : Function2<Scope, ParametersHolder, ThreadRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): ThreadRepository {
        return ThreadRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
