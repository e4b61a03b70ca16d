package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.fineTuning.FineTuningRepository
import dev.bradarex.ai_client.apis.fineTuning.FineTuningRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that builds a new FineTuningRepositoryImpl on each invoke.
 */
internal object KoinModulesRepositoryModuleClosure1x4 : Function2<Scope, ParametersHolder, FineTuningRepository> {
    override fun invoke(
        scope: Scope, // Get reference to current scope
        parametersHolder: ParametersHolder // Get reference to parameters passed on instance retrieve
    ): FineTuningRepository {
        // The HttpClient comes from the scope, so resolution fails if none is registered.
        return FineTuningRepositoryImpl(
            scope.get<HttpClient>()
        )
    }
}
