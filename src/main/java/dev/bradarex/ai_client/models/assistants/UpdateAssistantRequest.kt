/*
 * Update body for an assistant; every field is optional and defaults to null, so callers set only
 * what they change.
 */
package dev.bradarex.ai_client.models.assistants

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAssistantRequest(
    @SerialName("model")
    val model: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("instructions")
    val instructions: String? = null,
)
