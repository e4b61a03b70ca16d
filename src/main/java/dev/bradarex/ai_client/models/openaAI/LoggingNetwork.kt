/*
 * Serializable settings pairing an enabled flag with a level string.
 */
package dev.bradarex.ai_client.models.openaAI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, missing keys default to disabled and "BASIC".
 */
@Serializable
data class LoggingNetwork(
    @SerialName("enabled")
    val enabled : Boolean = false,
    @SerialName("level")
    val level : String = "BASIC"
)
