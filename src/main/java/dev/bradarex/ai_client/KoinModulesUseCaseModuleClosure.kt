/*
 * Supplies the Koin module setup that binds each of the four client interfaces to a factory
 * definition, so each lookup creates a new instance.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.clients.Audio
import dev.bradarex.ai_client.clients.Chat
import dev.bradarex.ai_client.clients.Models
import dev.bradarex.ai_client.clients.Moderations
import org.koin.core.module.Module

// Registers the client use cases as factories in the root scope.
internal object KoinModulesUseCaseModuleClosure : Function1<Module, Unit> {
  /**
   * Called with the module under construction; each call below adds one binding keyed by its type
   * argument, which is what inject() resolves.
   */
  override operator fun invoke(module: Module) {
    module.factory<Audio>(definition = KoinModulesUseCaseModuleClosure1x1)
    module.factory<Chat>(definition = KoinModulesUseCaseModuleClosure1x2)
    module.factory<Models>(definition = KoinModulesUseCaseModuleClosure1x3)
    module.factory<Moderations>(definition = KoinModulesUseCaseModuleClosure1x4)
  }
}
