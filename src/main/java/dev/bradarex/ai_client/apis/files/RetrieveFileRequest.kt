/*
 * Sends one HTTP request for a file record and decodes a successful reply into a typed result.
 */
package dev.bradarex.ai_client.apis.files

import dev.bradarex.ai_client.models.files.FileResponse
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

suspend inline fun HttpClient.retrieveFileRequest(
    url: String,
    method: HttpMethod,
    contentType: ContentType,
    body: Any?
): ApiResult<FileResponse> {
    val response: HttpResponse = request {
        url(url)
        this.method = method
        contentType(contentType)
        // A null body leaves the request without a payload.
        if (body != null) {
            setBody(body)
        }
    }

    // Error statuses throw instead of returning a result, so callers must catch RuntimeException.
    if (!response.status.isSuccess()) {
        throw RuntimeException("Received non-success status: ${response.status}")
    }

    // The body type comes from the return type, so the reply is decoded as ApiResult<FileResponse>
    // itself.
    return response.body()
}
