/*
 * Image generation body; only prompt is required, while model, n and size default to null.
 */
package dev.bradarex.ai_client.models.images

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateImageRequest(
    @SerialName(value = "prompt")
    val prompt: String,
    @SerialName(value = "model")
    val model: String? = null,
    @SerialName(value = "n")
    val n: Int? = null,
    @SerialName(value = "size")
    val size: String? = null,
)
