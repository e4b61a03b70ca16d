/*
 * Models moderation input as either one text string or a list of strings.
 */
package dev.bradarex.ai_client.models.moderation

import kotlinx.serialization.Serializable

sealed class Input {
    @Serializable
    data class Single(val value: String) : Input()

    @Serializable
    data class Multiple(val values: List<String>) : Input()
}
