/*
 * Lists models and fetches one by id with GET via getRequest; the nullable return types let
 * callers such as ModelsImpl drop an absent result instead of emitting it.
 */
package dev.bradarex.ai_client.apis.models

import dev.bradarex.ai_client.models.models.ListModelsResponse
import dev.bradarex.ai_client.models.models.ModelResponse
import dev.bradarex.ai_client.networks.getRequest
import io.ktor.client.HttpClient

class ModelsRepositoryImpl(private val httpClient: HttpClient) : ModelsRepository {
    override suspend fun listModels(): ListModelsResponse? =
        httpClient.getRequest("https://api.openai.com/v1/models")

    override suspend fun retrieveModel(modelId: String): ModelResponse? =
        httpClient.getRequest("https://api.openai.com/v1/models/$modelId")
}
