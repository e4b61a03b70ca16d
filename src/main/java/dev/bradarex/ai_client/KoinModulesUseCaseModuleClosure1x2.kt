/*
 * Supplies Koin with a Chat client built from the registered ChatRepository.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.chats.ChatRepository
import dev.bradarex.ai_client.clients.Chat
import dev.bradarex.ai_client.clients.ChatImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters go unused; get fails when no ChatRepository binding exists.
 */
internal val KoinModulesUseCaseModuleClosure1x2: Scope.(parameters: ParametersHolder) -> Chat = {
    ChatImpl(
        get<ChatRepository>()
    )
}
