/*
 * Creates, fetches and lists threads through the injected HttpClient. Create and retrieve run
 * requestThread on Dispatchers.IO with a JSON content type, while listing calls getRequest
 * directly in the caller's context.
 */
package dev.bradarex.ai_client.apis.threads

import dev.bradarex.ai_client.models.threads.CreateThreadRequest
import dev.bradarex.ai_client.models.threads.ThreadResponse
import dev.bradarex.ai_client.networks.ApiResult
import dev.bradarex.ai_client.networks.getRequest
import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThreadRepositoryImpl(private val httpClient: HttpClient) : ThreadRepository {

    override suspend fun createThread(request: CreateThreadRequest): ApiResult<ThreadResponse> =
        withContext(Dispatchers.IO) {
            // Passes the CreateThreadRequest as the body with HttpMethod.Post.
            requestThread(httpClient, "https://api.openai.com/v1/threads", HttpMethod.Post, ContentType.Application.Json, request)
        }

    override suspend fun retrieveThread(threadId: String): ApiResult<ThreadResponse> =
        withContext(Dispatchers.IO) {
            // Uses HttpMethod.Get and omits the body argument.
            requestThread(httpClient, "https://api.openai.com/v1/threads/$threadId", HttpMethod.Get, ContentType.Application.Json)
        }

    override suspend fun listThreads(): ApiResult<List<ThreadResponse>> =
        httpClient.getRequest("https://api.openai.com/v1/threads")
}
