/*
 * Moderation result holding a list of ModerationResult entries; each has an overall flagged flag
 * plus per-category booleans and scores keyed by category name.
 */
package dev.bradarex.ai_client.models.moderation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModerationResponse(
    @SerialName("id") val id: String,
    @SerialName("model") val model: String,
    @SerialName("results") val results: List<ModerationResult>,
) {
    @Serializable
    data class ModerationResult(
        @SerialName("flagged") val flagged: Boolean,
        @SerialName("categories") val categories: Map<String, Boolean>,
        @SerialName("category_scores") val categoryScores: Map<String, Double>,
    )
}
