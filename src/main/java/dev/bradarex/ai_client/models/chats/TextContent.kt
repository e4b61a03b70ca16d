/*
 * Holds a text part of a chat message, serialized under the name "text"; its text field is
 * optional and defaults to null.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
data class TextContent(
    @SerialName("text") val text: String? = null,
) : ChatContent()
