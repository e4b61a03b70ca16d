/*
 * Fetches a single thread message with a GET request block run on Dispatchers.IO, using a JSON
 * content type and no body.
 */
package dev.bradarex.ai_client.apis.messages

import dev.bradarex.ai_client.models.messages.MessageResponse
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageRepositoryImpl(private val httpClient: HttpClient) : MessageRepository {

    /**
     * Both ids go into the path in thread-then-message order; swapping them addresses a different
     * resource.
     */
    override suspend fun retrieveMessage(threadId: String, messageId: String): ApiResult<MessageResponse> {
        return withContext(
            Dispatchers.IO,
            MessageRepositoryImplRetrieveMessageInlinedGetRequestDefaultClosure(
                httpClient,
                "https://api.openai.com/v1/threads/$threadId/messages/$messageId",
                HttpMethod.Get,
                ContentType.Application.Json,
                null
            )
        )
    }
}
