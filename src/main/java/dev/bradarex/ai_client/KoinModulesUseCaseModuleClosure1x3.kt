/*
 * Supplies Koin with a Models client built from the registered ModelsRepository.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.models.ModelsRepository
import dev.bradarex.ai_client.clients.Models
import dev.bradarex.ai_client.clients.ModelsImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters go unused; get fails when no ModelsRepository binding exists.
 */
internal val KoinModulesUseCaseModuleClosure1x3: Scope.(parameters: ParametersHolder) -> Models = {
    ModelsImpl(
        get<ModelsRepository>()
    )
}
