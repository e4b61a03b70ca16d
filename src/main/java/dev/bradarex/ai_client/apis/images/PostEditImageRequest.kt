package dev.bradarex.ai_client.apis.images

import dev.bradarex.ai_client.models.images.CreateImageResponse
import dev.bradarex.ai_client.networks.ApiResult

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Performs an image edit request.
 *
 * This function constructs an HTTP request for editing images using the specified parameters.
 * It sends a request to the given URL with the provided HTTP client, method, and content type.
 * The function also allows for the inclusion of an optional request body.
 *
 * @param client The [HttpClient] instance used to send the request.
 * @param url The URL for the image edit endpoint.
 * @param method The HTTP method to be used for the request.
 * @param contentType The content type of the request body.
 * @param body The optional body of the request, which can be of any type.
 *
 * @return The response body deserialized as [ApiResult] of [CreateImageResponse].
 *
 * Throws [RuntimeException] if the response status is not successful.
 */
internal suspend fun postEditImageRequest(client: HttpClient,
                                         url: String,
                                         method: HttpMethod,
                                         contentType: ContentType,
                                         body: Any?,
): ApiResult<CreateImageResponse> {
    val statement = HttpStatement(
        HttpRequestBuilder().apply {
            url(url)
            this.method = method
            this.contentType(contentType)

            // A null body sends no payload, but the content type set above is still applied.
            body?.let {
                setBody(it)
            }
        },
        client
    )

    // Without a block, execute() reads the whole response body into memory before returning, so
    // the body can still be deserialized at the end.
    val response = statement.execute()

    // The status is checked before deserializing, so an error body is never parsed as ApiResult;
    // only the status appears in the message.
    if (!response.status.isSuccess()) {
        // Non-success status codes are reported as an exception.
        throw RuntimeException("Received non-success status: ${response.status}")
    }

    return response.call.body<ApiResult<CreateImageResponse>>()
}
