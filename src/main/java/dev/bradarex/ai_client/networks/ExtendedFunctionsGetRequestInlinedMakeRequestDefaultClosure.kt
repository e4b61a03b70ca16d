/*
 * Sends one HTTP request through a Ktor HttpClient and returns the decoded body, packaged as a
 * suspending function object that takes a CoroutineScope. The constructor fixes every request
 * part, and each call to invoke builds, executes and checks a fresh request from those same
 * values.
 */
package dev.bradarex.ai_client.networks

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope

class ExtendedFunctionsGetRequestInlinedMakeRequestDefaultClosure(
    private val client: HttpClient,
    private val url: String,
    private val method: HttpMethod,
    private val contentType: ContentType,
    private val body: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val httpResponse: HttpResponse = client.prepareRequest {
            url(this@ExtendedFunctionsGetRequestInlinedMakeRequestDefaultClosure.url)
            method = this@ExtendedFunctionsGetRequestInlinedMakeRequestDefaultClosure.method
            contentType(this@ExtendedFunctionsGetRequestInlinedMakeRequestDefaultClosure.contentType)
            // A null body skips setBody, so the request goes out with no payload but still carries
            // the content type set above.
            this@ExtendedFunctionsGetRequestInlinedMakeRequestDefaultClosure.body?.let { setBody(it) }
        }.execute()
        if (httpResponse.status.isSuccess()) {
            return httpResponse.body()
        } else {
            throw RuntimeException("Received non-success status: ${httpResponse.status}")
        }
    }
}
