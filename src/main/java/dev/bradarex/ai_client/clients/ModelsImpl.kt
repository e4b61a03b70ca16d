/*
 * Wraps model listing and lookup in single-item flows; retrieveModel needs model() to have been
 * called first.
 */
package dev.bradarex.ai_client.clients

import dev.bradarex.ai_client.apis.models.ModelsRepository
import dev.bradarex.ai_client.models.models.ListModelsResponse
import dev.bradarex.ai_client.models.models.ModelResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ModelsImpl(private val repository: ModelsRepository) : Models {
    private var _model: String? = null

    override fun model(model: String): Models {
        _model = model
        return this
    }

    override suspend fun getModels(): Flow<ListModelsResponse> {
        return flow {
            // A null result ends the flow with no emission, not an error.
            repository.listModels()?.let { emit(it) }
        }
    }

    override suspend fun retrieveModel(): Flow<ModelResponse> {
        // Checked before the flow is built, so a missing model throws at call time.
        val model = _model ?: throw NullPointerException("Model is null")

        return flow {
            repository.retrieveModel(model)?.let { emit(it) }
        }
    }
}
