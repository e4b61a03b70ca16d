/*
 * Thread creation body; metadata is an optional string map, null by default.
 */
package dev.bradarex.ai_client.models.threads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateThreadRequest(
    @SerialName("metadata")
    val metadata: Map<String, String>? = null,
)
