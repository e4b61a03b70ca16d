/*
 * Sends one HTTP request through the given Ktor client and decodes a successful response, where
 * any non-success status throws rather than being returned.
 */
package dev.bradarex.ai_client.apis.threads

import dev.bradarex.ai_client.models.threads.ThreadResponse
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

suspend inline fun requestThread(
    client: HttpClient,
    url: String,
    method: HttpMethod,
    contentType: ContentType,
    body: Any? = null
): ApiResult<ThreadResponse> {
    val statement = client.prepareRequest(url) {
        this.method = method
        this.contentType(contentType)
        // A null body skips setBody, so the request goes out with no payload.
        body?.let {
            setBody(it)
        }
    }

    val response = statement.execute()
    // isSuccess covers 200–299, so a 404 or 500 throws a RuntimeException naming the status.
    if (!response.status.isSuccess()) {
        throw RuntimeException("Received non-success status: ${response.status}")
    }

    // body() decodes into the declared return type, ApiResult<ThreadResponse>.
    return response.body()
}
