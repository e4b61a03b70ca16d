/*
 * Decodes one fine-tuning job; fine_tuned_model alone is optional, so a job without a resulting
 * model still decodes, while a missing status or training_file fails.
 */
package dev.bradarex.ai_client.models.fineTuning

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FineTuningResponse(
    @SerialName("id")
    val id: String,
    @SerialName("object")
    val objectType: String,
    @SerialName("created_at")
    val createdAt: Long,
    @SerialName("model")
    val model: String,
    @SerialName("fine_tuned_model")
    val fineTunedModel: String? = null,
    @SerialName("status")
    val status: String,
    @SerialName("training_file")
    val trainingFile: String,
)
