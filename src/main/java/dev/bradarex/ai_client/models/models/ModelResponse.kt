/*
 * One model entry; id, object, created and owned_by are all required for decoding to succeed.
 */
package dev.bradarex.ai_client.models.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModelResponse(
    @SerialName("id")
    val id: String,
    @SerialName("object")
    val objectType: String,
    @SerialName("created")
    val created: Long,
    @SerialName("owned_by")
    val ownedBy: String,
)
