/*
 * Fluent chat builder: set a model, pass messages with an optional image URL and tools, then
 * create() yields the response as a Flow.
 */
package dev.bradarex.ai_client.clients

import dev.bradarex.ai_client.models.chats.ChatResponse
import dev.bradarex.ai_client.models.chats.FunctionTool

import kotlinx.coroutines.flow.Flow

interface Chat {
    fun model(model: String) : Chat
    fun message(role: String, text: String, imageUrl: String? = null) : Chat
    fun tools(tools: List<FunctionTool>) : Chat
    suspend fun create() : Flow<ChatResponse>
}
