package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.chats.ChatRepository
import dev.bradarex.ai_client.apis.chats.ChatRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModulesRepositoryModuleClosure1x2 : Function2<Scope, ParametersHolder, ChatRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): ChatRepository {
        return ChatRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
