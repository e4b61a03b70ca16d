/*
 * Calls the assistants endpoints through the injected HttpClient, running each request on
 * Dispatchers.IO. Every method hands withContext a request block built from the client, full URL,
 * HTTP method, JSON content type and an optional body, and returns that block's ApiResult.
 */
package dev.bradarex.ai_client.apis.assistants

import dev.bradarex.ai_client.models.assistants.AssistantResponse
import dev.bradarex.ai_client.models.assistants.UpdateAssistantRequest
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssistantRepositoryImpl(private val httpClient: HttpClient) : AssistantRepository {

    override suspend fun listAssistants(): ApiResult<List<AssistantResponse>> {
        return withContext(
            Dispatchers.IO,
            AssistantRepositoryImplListAssistantsInlinedGetRequestDefaultClosure(
                httpClient, "https://api.openai.com/v1/assistants", HttpMethod.Get, ContentType.Application.Json, null
            )
        )
    }

    /**
     * The id is put into the path as is; an empty id gives the collection URL with a trailing
     * slash.
     */
    override suspend fun retrieveAssistant(assistantId: String): ApiResult<AssistantResponse> {
        return withContext(
            Dispatchers.IO,
            AssistantRepositoryImplRetrieveAssistantInlinedGetRequestDefaultClosure(
                httpClient, "https://api.openai.com/v1/assistants/$assistantId", HttpMethod.Get, ContentType.Application.Json, null
            )
        )
    }

    /**
     * Sends the request object as the JSON body with HttpMethod.Post to the same per-id URL used
     * for retrieval.
     */
    override suspend fun updateAssistant(assistantId: String, request: UpdateAssistantRequest): ApiResult<AssistantResponse> {
        return withContext(
            Dispatchers.IO,
            AssistantRepositoryImplUpdateAssistantInlinedPatchRequestDefaultClosure(
                httpClient, "https://api.openai.com/v1/assistants/$assistantId", HttpMethod.Post, ContentType.Application.Json, request
            )
        )
    }
}
