package dev.bradarex.ai_client.models.images

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This data class represents the response from the createImage API.
 *
 * @property created The Unix timestamp when the image was created.
 * @property data A list of ImageData objects representing the generated images.
 */
@Serializable
data class CreateImageResponse(
    @SerialName(value = "created")
    val created: Long,
    @SerialName(value = "data")
    val data: List<ImageData>,
)
