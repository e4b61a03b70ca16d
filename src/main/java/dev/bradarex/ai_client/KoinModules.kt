/*
 * Builds the library's Koin graph once per process: repository and use-case modules, a shared
 * Json, and a single HTTP client built from the caller's config.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.models.openaAI.OpenAIBuilderConfig
import dev.bradarex.ai_client.networks.ktorHttpClient
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

internal object KoinModules {

    // Koin is started once per process; a later build() reuses it.
    fun openAiAndroidLibModuleKoin(configModel: OpenAIBuilderConfig) {
        // An existing context makes this a no-op, so the configModel of any later call is not
        // applied.
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            modules(
                module(moduleDeclaration = KoinModulesRepositoryModuleClosure),
                module(moduleDeclaration = KoinModulesUseCaseModuleClosure),
                module {
                    single { Json { ignoreUnknownKeys = true } }
                    single { ktorHttpClient(configModel, get()) }
                },
            )
        }
    }
}
