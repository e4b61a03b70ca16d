package dev.bradarex.ai_client.apis.moderation

import dev.bradarex.ai_client.models.moderation.ModerationRequest
import dev.bradarex.ai_client.models.moderation.ModerationResponse

/**
 * Implementations report failure by throwing, so callers must catch errors rather than inspect a
 * result.
 */
interface ModerationsRepository {

    /**
     *
     * Classifies if text is potentially harmful.
     *
     *
     * @param input The input text to classify
     * @return [ModerationResponse]
     */
    suspend fun createModeration(input: ModerationRequest): ModerationResponse
}
