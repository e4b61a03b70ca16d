/*
 * Message inside a returned choice; role and content may be absent and then default to null.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageResponse(
    @SerialName("role") val role: String? = null,
    @SerialName("content") val content: String? = null,
)
