/*
 * Moderation client contract: input() returns Moderations for chaining, and moderate() yields a
 * flow of the moderation response.
 */
package dev.bradarex.ai_client.clients

import dev.bradarex.ai_client.models.moderation.ModerationResponse

import kotlinx.coroutines.flow.Flow

interface Moderations {
    fun input(input: Any) : Moderations
    suspend fun moderate() : Flow<ModerationResponse>
}
