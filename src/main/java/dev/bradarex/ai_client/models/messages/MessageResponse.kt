/*
 * Decodes a thread message; content stays an untyped JsonElement, so any content shape decodes and
 * callers inspect it themselves.
 */
package dev.bradarex.ai_client.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MessageResponse(
    @SerialName("id")
    val id: String,
    @SerialName("object")
    val objectType: String,
    @SerialName("created_at")
    val createdAt: Long,
    @SerialName("thread_id")
    val threadId: String,
    @SerialName("role")
    val role: String,
    @SerialName("content")
    val content: JsonElement,
)
