package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.audio.AudioRepository
import dev.bradarex.ai_client.apis.audio.AudioRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModulesRepositoryModuleClosure1x1 : Function2<Scope, ParametersHolder, AudioRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): AudioRepository {
        return AudioRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
