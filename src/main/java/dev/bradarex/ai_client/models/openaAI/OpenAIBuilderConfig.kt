/*
 * Client settings: a required token, optional refresh token and organization, extra headers, and
 * logging, retry and timeout blocks with defaults.
 */
package dev.bradarex.ai_client.models.openaAI

internal data class OpenAIBuilderConfig(
    val token: String,
    val refreshToken: String? = null,
    val organization: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val logging: LoggingNetwork = LoggingNetwork(),
    val retry: RetryNetwork = RetryNetwork(),
    val timeout: TimeoutNetwork = TimeoutNetwork(),
)
