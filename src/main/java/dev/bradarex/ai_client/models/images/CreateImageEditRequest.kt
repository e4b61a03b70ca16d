/*
 * Edit body holding the image bytes and prompt; as a data class it compares the image array by
 * reference, not content.
 */
package dev.bradarex.ai_client.models.images

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateImageEditRequest(
    @SerialName(value = "image")
    val image: ByteArray,
    @SerialName(value = "prompt")
    val prompt: String,
    @SerialName(value = "model")
    val model: String? = null,
    @SerialName(value = "n")
    val n: Int? = null,
)
