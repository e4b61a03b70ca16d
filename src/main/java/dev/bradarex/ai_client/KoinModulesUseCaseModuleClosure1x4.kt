/*
 * Supplies Koin with a Moderations client built from the registered ModerationsRepository binding.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.moderation.ModerationsRepository
import dev.bradarex.ai_client.clients.Moderations
import dev.bradarex.ai_client.clients.ModerationsImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters go unused; get fails when no ModerationsRepository binding exists.
 */
internal val KoinModulesUseCaseModuleClosure1x4: Scope.(parameters: ParametersHolder) -> Moderations = {
    ModerationsImpl(
        get<ModerationsRepository>()
    )
}
