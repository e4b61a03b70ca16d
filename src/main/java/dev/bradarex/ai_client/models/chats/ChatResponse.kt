/*
 * Decoded chat completion; every field is required, and the generated messages sit in the choices
 * list.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatResponse(
    @SerialName("id") val id: String,
    @SerialName("object") val objectType: String,
    @SerialName("created") val created: Long,
    @SerialName("model") val model: String,
    @SerialName("choices") val choices: List<ChatChoice>,
)
