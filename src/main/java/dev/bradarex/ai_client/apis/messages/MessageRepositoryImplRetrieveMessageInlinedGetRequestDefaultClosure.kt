/*
 * Sends one HTTP request through the given Ktor client, using the stored URL, method and content
 * type and an optional body, when invoked as a suspend function. On a success status it decodes
 * the response body as ApiResult<MessageResponse>; on any other status it throws.
 */
package dev.bradarex.ai_client.apis.messages

import dev.bradarex.ai_client.models.messages.MessageResponse
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope

class MessageRepositoryImplRetrieveMessageInlinedGetRequestDefaultClosure(
    private val client: HttpClient,
    private val url: String,
    private val method: HttpMethod,
    private val contentType: ContentType,
    private val body: Any?
) : suspend (CoroutineScope) -> ApiResult<MessageResponse> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<MessageResponse> {
        // Copied to locals because HttpRequestBuilder has members with the same names
        val requestMethod = method
        val type = contentType
        val requestBody = body

        val response = client.request(url) {
            this.method = requestMethod
            contentType(type)
            // A null body skips setBody entirely, so the request is sent with no payload.
            requestBody?.let { setBody(it) }
        }

        // isSuccess accepts the 200–299 range, so a 404 or 500 reaches the throw branch.
        return if (response.status.isSuccess()) {
            response.body()
        } else {
            throw RuntimeException("Received non-success status: ${response.status}")
        }
    }
}
