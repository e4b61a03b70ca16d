/*
 * Pairs one Input with a custom serializer that writes either JSON shape.
 */
package dev.bradarex.ai_client.models.moderation

import kotlinx.serialization.Serializable

@Serializable(with = ModerationRequestSerializer::class)
data class ModerationRequest(val input: Input)
