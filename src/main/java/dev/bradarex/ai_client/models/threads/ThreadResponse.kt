/*
 * Decodes a thread; id, object and created_at are required, metadata may be missing.
 */
package dev.bradarex.ai_client.models.threads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreadResponse(
    @SerialName("id")
    val id: String,
    @SerialName("object")
    val objectType: String,
    @SerialName("created_at")
    val createdAt: Long,
    @SerialName("metadata")
    val metadata: Map<String, String>? = null,
)
