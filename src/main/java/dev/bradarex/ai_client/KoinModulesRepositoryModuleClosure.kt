/*
 * Registers the repository layer with Koin. The block is applied to a Koin Module and binds eleven
 * repository interfaces, each to its own definition lambda. Use-case definitions such as
 * AudioImpl's then pull these bindings with get.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.assistants.AssistantRepository
import dev.bradarex.ai_client.apis.audio.AudioRepository
import dev.bradarex.ai_client.apis.chats.ChatRepository
import dev.bradarex.ai_client.apis.embeddings.EmbeddingsRepository
import dev.bradarex.ai_client.apis.files.FilesRepository
import dev.bradarex.ai_client.apis.fineTuning.FineTuningRepository
import dev.bradarex.ai_client.apis.images.ImageRepository
import dev.bradarex.ai_client.apis.messages.MessageRepository
import dev.bradarex.ai_client.apis.models.ModelsRepository
import dev.bradarex.ai_client.apis.moderation.ModerationsRepository
import dev.bradarex.ai_client.apis.threads.ThreadRepository

import org.koin.core.module.Module

/**
 * Each single call binds the definition's result to the interface named in angle brackets, so
 * lookups must ask for that interface rather than a concrete class. Koin builds each instance
 * lazily on first lookup and hands back that same instance afterwards. Order of lines here does
 * not matter, because dependencies are resolved only when an instance is requested.
 */
internal val KoinModulesRepositoryModuleClosure: Module.() -> Unit = {
    single<AudioRepository>(definition = KoinModulesRepositoryModuleClosure1x1)
    single<ChatRepository>(definition = KoinModulesRepositoryModuleClosure1x2)
    single<EmbeddingsRepository>(definition = KoinModulesRepositoryModuleClosure1x3)
    single<FineTuningRepository>(definition = KoinModulesRepositoryModuleClosure1x4)
    single<FilesRepository>(definition = KoinModulesRepositoryModuleClosure1x5)
    single<ImageRepository>(definition = KoinModulesRepositoryModuleClosure1x6)
    single<ModelsRepository>(definition = KoinModulesRepositoryModuleClosure1x7)
    single<ModerationsRepository>(definition = KoinModulesRepositoryModuleClosure1x8)
    single<AssistantRepository>(definition = KoinModulesRepositoryModuleClosure1x9)
    single<ThreadRepository>(definition = KoinModulesRepositoryModuleClosure1x10)
    single<MessageRepository>(definition = KoinModulesRepositoryModuleClosure1x11)
}
