/*
 * Retry settings; unless overridden, maxAttempts is 3, base is 2.0 and delay is 60_000.
 */
package dev.bradarex.ai_client.models.openaAI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RetryNetwork(
    @SerialName("max_attempts")
    val maxAttempts: Int = 3,
    @SerialName("base")
    val base: Double = 2.0,
    @SerialName("delay")
    val delay: Long = 60_000,
)
