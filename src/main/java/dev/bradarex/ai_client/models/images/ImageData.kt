/*
 * One generated image; url, b64_json and revised_prompt are each optional and default to null.
 */
package dev.bradarex.ai_client.models.images

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
    @SerialName(value = "url")
    val url: String? = null,
    @SerialName(value = "b64_json")
    val b64Json: String? = null,
    @SerialName(value = "revised_prompt")
    val revisedPrompt: String? = null,
)
