/*
 * Sends one request through the stored client using the given URL, method, content type and
 * optional body, and decodes the reply into an ApiResult holding one AssistantResponse. The HTTP
 * method comes only from the constructor argument, and a CoroutineScope is all the block takes.
 */
package dev.bradarex.ai_client.apis.assistants

import dev.bradarex.ai_client.models.assistants.AssistantResponse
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

public class AssistantRepositoryImplUpdateAssistantInlinedPatchRequestDefaultClosure(
	private val client: HttpClient,
	private val url: String,
	private val method: HttpMethod,
	private val contentType: ContentType,
	private val body: Any?
) : suspend (CoroutineScope) -> ApiResult<AssistantResponse> {

	// Sends the request and decodes the body; a non-success status fails the call.
	override suspend fun invoke(scope: CoroutineScope): ApiResult<AssistantResponse> {
		// This aliasing is needed because the builder's own method and body properties would
		// otherwise shadow these fields inside the lambda.
		val requestMethod = method
		val requestContentType = contentType
		val requestBody = body
		val response = client.request(url) {
			this.method = requestMethod
			contentType(requestContentType)
			// The body is attached only when it is non-null; a null body sends no payload.
			requestBody?.let {
				setBody(it)
			}
		}
		// A redirect or error status, for example 302 or 400, ends the call with an exception and
		// no decoded result.
		if (!response.status.isSuccess()) {
			throw RuntimeException("Received non-success status: ${response.status}")
		}
		return response.body<ApiResult<AssistantResponse>>()
	}
}
