/*
 * Declares the public entry point that exposes the four API clients; OpenAIBuilder.build() returns
 * one.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.clients.Audio
import dev.bradarex.ai_client.clients.Chat
import dev.bradarex.ai_client.clients.Models
import dev.bradarex.ai_client.clients.Moderations

public interface OpenAI {
  public val chat: Chat

  public val models: Models

  public val moderations: Moderations

  public val audio: Audio
}
