/*
 * Decodes one assistant: id, object, created_at and model are required, so a body lacking any of
 * them fails to decode; name, description and instructions default to null.
 */
package dev.bradarex.ai_client.models.assistants

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssistantResponse(
    @SerialName("id")
    val id: String,
    @SerialName("object")
    val objectType: String,
    @SerialName("created_at")
    val createdAt: Long,
    @SerialName("name")
    val name: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("model")
    val model: String,
    @SerialName("instructions")
    val instructions: String? = null,
)
