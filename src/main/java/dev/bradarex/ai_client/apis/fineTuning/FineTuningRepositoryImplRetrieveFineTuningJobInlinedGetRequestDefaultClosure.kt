/*
 * Stores the settings for a single HTTP call and performs it when invoked as a suspend function of
 * a CoroutineScope, returning one job record. The body is decoded directly as
 * ApiResult<FineTuningResponse>, so the payload must deserialize into that wrapper type.
 */
package dev.bradarex.ai_client.apis.fineTuning

import dev.bradarex.ai_client.models.fineTuning.FineTuningResponse
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope

class FineTuningRepositoryImplRetrieveFineTuningJobInlinedGetRequestDefaultClosure(
    private val client: HttpClient,
    private val urlString: String,
    private val requestMethod: HttpMethod,
    private val requestContentType: ContentType,
    private val requestBody: Any?
) : suspend (CoroutineScope) -> ApiResult<FineTuningResponse> {

    // Sends the request and decodes the body; a non-success status throws.
    override suspend fun invoke(scope: CoroutineScope): ApiResult<FineTuningResponse> {
        val httpResponse = client.request {
            url(urlString)
            this.method = requestMethod
            contentType(requestContentType)
            // Without a body, setBody is not called and the request carries only its URL, method
            // and content-type header.
            if (requestBody != null) {
                setBody(requestBody)
            }
        }
        if (httpResponse.status.isSuccess()) {
            // Only a 2xx status reaches this decode; a 401, for example, throws a RuntimeException
            // carrying the status text instead.
            return httpResponse.body()
        } else {
            throw RuntimeException("Received non-success status: ${httpResponse.status}")
        }
    }
}
