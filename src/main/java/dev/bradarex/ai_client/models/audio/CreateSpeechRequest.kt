/*
 * Body for speech synthesis; model, input and voice are all required and non-null.
 */
package dev.bradarex.ai_client.models.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateSpeechRequest(
    @SerialName("model")
    val model: String,
    @SerialName("input")
    val input: String,
    @SerialName("voice")
    val voice: String,
)
