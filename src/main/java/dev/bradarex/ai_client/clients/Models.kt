/*
 * Chainable model client contract: model() returns Models for chaining, and suspend calls yield
 * flows of model-list or single-model responses.
 */
package dev.bradarex.ai_client.clients

import dev.bradarex.ai_client.models.models.ListModelsResponse
import dev.bradarex.ai_client.models.models.ModelResponse

import kotlinx.coroutines.flow.Flow

interface Models {
    fun model(model: String) : Models
    suspend fun getModels(): Flow<ListModelsResponse>
    suspend fun retrieveModel(): Flow<ModelResponse>
}
