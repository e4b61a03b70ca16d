/*
 * Chat completion body: model and messages are required, and tools stays null when none are given.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatRequest(
    @SerialName("model") val model: String,
    @SerialName("messages") val messages: List<ChatMessage>,
    @SerialName("tools") val tools: List<FunctionTool>? = null,
)
