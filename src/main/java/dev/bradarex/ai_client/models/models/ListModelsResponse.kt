/*
 * Model list wrapper; the data array holds each ModelResponse.
 */
package dev.bradarex.ai_client.models.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListModelsResponse(
    @SerialName("object")
    val objectType: String,
    @SerialName("data")
    val data: List<ModelResponse>,
)
