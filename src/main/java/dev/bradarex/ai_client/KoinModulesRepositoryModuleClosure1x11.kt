package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.messages.MessageRepository
import dev.bradarex.ai_client.apis.messages.MessageRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModulesRepositoryModuleClosure1x11 : Function2<Scope, ParametersHolder, MessageRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): MessageRepository {
        return MessageRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
