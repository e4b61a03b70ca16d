/*
 * POSTs the chat request to the chat completions endpoint via the shared postRequest helper,
 * typing its result as ChatResponse; no dispatcher switch happens here.
 */
package dev.bradarex.ai_client.apis.chats

import dev.bradarex.ai_client.models.chats.ChatRequest
import dev.bradarex.ai_client.models.chats.ChatResponse
import dev.bradarex.ai_client.networks.postRequest
import io.ktor.client.HttpClient

class ChatRepositoryImpl(private val httpClient: HttpClient) : ChatRepository {
    override suspend fun createChat(request: ChatRequest): ChatResponse =
        httpClient.postRequest("https://api.openai.com/v1/chat/completions", request)
}
