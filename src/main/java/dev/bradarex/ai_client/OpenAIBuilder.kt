/*
 * Collects client settings through chained setters and turns them into an OpenAI instance. Only
 * the token is required; each setter stores its value and returns the same builder, and build()
 * copies the current values into a config.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.models.openaAI.LoggingNetwork
import dev.bradarex.ai_client.models.openaAI.OpenAIBuilderConfig
import dev.bradarex.ai_client.models.openaAI.RetryNetwork

public class OpenAIBuilder(
  private val token: String,
) {

  /**
   * Recomputed on each read, so build() sees the latest setter values, and a later build() after
   * more setter calls uses the new settings.
   */
  private val config: OpenAIBuilderConfig
    get() = OpenAIBuilderConfig(
      token = token,
      refreshToken = refreshToken,
      organization = organization,
      headers = headers,
      logging = logging,
      retry = retry,
    )
  private var refreshToken: String? = null
  private var organization: String? = null
  private var headers: Map<String, String> = emptyMap()
  private var logging: LoggingNetwork = LoggingNetwork()
  private var retry: RetryNetwork = RetryNetwork()

  public fun refreshToken(refreshToken: String): OpenAIBuilder = apply {
    this@OpenAIBuilder.refreshToken = refreshToken
  }

  public fun organization(organization: String): OpenAIBuilder = apply {
    this@OpenAIBuilder.organization = organization
  }

  /**
   * Replaces the stored map rather than merging it, so a second headers() call discards the first
   * map.
   */
  public fun headers(headers: Map<String, String>): OpenAIBuilder = apply {
    this@OpenAIBuilder.headers = headers
  }

  public fun logging(logging: LoggingNetwork): OpenAIBuilder = apply {
    this@OpenAIBuilder.logging = logging
  }

  public fun retry(retry: RetryNetwork): OpenAIBuilder = apply {
    this@OpenAIBuilder.retry = retry
  }

  public fun build(): OpenAI = OpenAIImpl(config)
}
