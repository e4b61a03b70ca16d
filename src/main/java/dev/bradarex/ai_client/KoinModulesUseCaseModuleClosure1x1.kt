/*
 * Supplies Koin with an Audio client built from the registered AudioRepository.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.audio.AudioRepository
import dev.bradarex.ai_client.clients.Audio
import dev.bradarex.ai_client.clients.AudioImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters go unused; get fails when no AudioRepository binding exists.
 */
internal val KoinModulesUseCaseModuleClosure1x1: Scope.(parameters: ParametersHolder) -> Audio = {
    AudioImpl(
        get<AudioRepository>()
    )
}
