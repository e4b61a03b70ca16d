/*
 * Declares one call: send a chat completion request, get the decoded response.
 */
package dev.bradarex.ai_client.apis.chats

import dev.bradarex.ai_client.models.chats.ChatRequest
import dev.bradarex.ai_client.models.chats.ChatResponse

interface ChatRepository {
    suspend fun createChat(request: ChatRequest): ChatResponse
}
