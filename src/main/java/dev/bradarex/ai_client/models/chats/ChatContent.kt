/*
 * Declares a serializable sealed base type for chat content, so its subclasses form a closed set.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.Serializable

@Serializable
sealed class ChatContent
