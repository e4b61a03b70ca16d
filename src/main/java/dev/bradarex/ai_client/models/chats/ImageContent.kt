/*
 * Holds an image part of a chat message, serialized under the name "image"; imageUrl is optional
 * and defaults to null.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImageContent(
    val imageUrl: String? = null,
) : ChatContent()
