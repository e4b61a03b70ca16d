package dev.bradarex.ai_client.models.images

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This data class represents the request parameters for creating image variations through the API.
 *
 * @property image The image to be used for creating variations, represented as a ByteArray.
 * @property model The ID of the model to use for image generation. Defaults to null.
 * @property n The number of images to generate. Defaults to null.
 * @property responseFormat The format of the returned images. Defaults to null.
 */
@Serializable
data class CreateImageVariationsRequest(
    @SerialName(value = "image")
    val image: ByteArray,
    @SerialName(value = "model")
    val model: String? = null,
    @SerialName(value = "n")
    val n: Int? = null,
    @SerialName(value = "responseFormat")
    val responseFormat: String? = null,
)
