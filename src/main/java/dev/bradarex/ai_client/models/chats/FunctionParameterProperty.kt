/*
 * Describes one tool parameter by type and description, both optional.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FunctionParameterProperty(
    @SerialName("type") val type: String? = null,
    @SerialName("description") val description: String? = null,
)
