/*
 * One outgoing chat message: a role plus a list of content parts.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    @SerialName("role") val role: String,
    @SerialName("content") val content: List<ChatContent>,
)
