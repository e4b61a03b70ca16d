/*
 * Declares suspend lookups for listing every model and fetching one by id, and both may return
 * null.
 */
package dev.bradarex.ai_client.apis.models

import dev.bradarex.ai_client.models.models.ListModelsResponse
import dev.bradarex.ai_client.models.models.ModelResponse

interface ModelsRepository {
    suspend fun listModels(): ListModelsResponse?
    suspend fun retrieveModel(modelId: String): ModelResponse?
}
