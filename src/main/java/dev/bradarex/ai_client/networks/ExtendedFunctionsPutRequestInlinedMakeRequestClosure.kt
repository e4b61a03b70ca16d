/*
 * Wraps one HTTP call as a suspendable function value: invoking it builds a request from the
 * stored arguments, runs it with the client, throws on a non-success status and returns the
 * decoded body.
 */
package dev.bradarex.ai_client.networks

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
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the request and returns the decoded response body.
 * Fails when the response status is not a success.
 */
class ExtendedFunctionsPutRequestInlinedMakeRequestClosure(
    private val client: HttpClient,
    private val urlString: String,
    private val requestMethod: HttpMethod,
    private val requestContentType: ContentType,
    private val requestBody: Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = HttpRequestBuilder().apply {
            url(urlString)
            // The verb is whatever requestMethod holds; nothing in this class fixes it to PUT.
            method = requestMethod
            contentType(requestContentType)
            // A null body is skipped, so the request goes out with no payload.
            requestBody?.let {
                setBody(it)
            }
        }.let { HttpStatement(it, client).execute() }

        // isSuccess accepts only codes 200 through 299; a 500, for example, throws here before the
        // body is read.
        if (!response.status.isSuccess()) {
            throw RuntimeException("Received non-success status: ${response.status}")
        }

        // Decoded as Any?, so callers must cast the result themselves.
        return response.body<Any?>()
    }
}
