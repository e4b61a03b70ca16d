/*
 * Models one choice in a decoded chat response, with an optional message, delta, raw logprobs JSON
 * and finish reason.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so JSON lacking any key still decodes.
 */
@Serializable
data class ChatChoice(
    val message: ChatMessageResponse? = null,
    val delta: Delta? = null,
    val logprobs: JsonElement? = null,
    @SerialName("finish_reason") val finishReason: String? = null,
    val index: Int? = null
)
