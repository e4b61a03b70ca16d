/*
 * Implements OpenAI by setting up the Koin modules from the config in its constructor, then
 * resolving each client from Koin when the property is first read.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.clients.Audio
import dev.bradarex.ai_client.clients.Chat
import dev.bradarex.ai_client.clients.Models
import dev.bradarex.ai_client.clients.Moderations
import dev.bradarex.ai_client.models.openaAI.OpenAIBuilderConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OpenAIImpl(
  configModel: OpenAIBuilderConfig,
) : OpenAI, KoinComponent {
  /**
   * Must run before any client is read, because inject() resolves on first access and needs the
   * modules already set up.
   */
  init {
    KoinModules.openAiAndroidLibModuleKoin(configModel = configModel)
  }

  override val chat: Chat by inject()

  override val models: Models by inject()

  override val moderations: Moderations by inject()

  override val audio: Audio by inject()
}
