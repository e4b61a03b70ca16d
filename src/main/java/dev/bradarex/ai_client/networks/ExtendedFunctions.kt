/*
 * Extension functions on a Ktor HttpClient that send one HTTP request and deserialize the response
 * body into the caller's type T. The get, post, patch and put helpers pass their method to
 * makeRequest, while deleteRequest builds and executes its request itself. Both paths attach a
 * body only when one is given.
 */
package dev.bradarex.ai_client.networks

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Requests run on Dispatchers.IO and throw on a non-success status
suspend inline fun <reified T> HttpClient.getRequest(
    url: String,
    contentType: ContentType = ContentType.Application.Json
): T {
    // A GET passes no body, so makeRequest sends only the Content-Type header.
    return makeRequest(HttpMethod.Get, url, contentType)
}

suspend inline fun <reified T> HttpClient.postRequest(
    url: String,
    request: Any,
    contentType: ContentType = ContentType.Application.Json
): T {
    return makeRequest(HttpMethod.Post, url, contentType, request)
}

suspend inline fun <reified T> HttpClient.patchRequest(
    url: String,
    request: Any,
    contentType: ContentType = ContentType.Application.Json
): T {
    return makeRequest(HttpMethod.Patch, url, contentType, request)
}

suspend inline fun <reified T> HttpClient.putRequest(
    url: String,
    request: Any,
    contentType: ContentType = ContentType.Application.Json
): T {
    return makeRequest(HttpMethod.Put, url, contentType, request)
}

suspend inline fun <reified T> HttpClient.deleteRequest(
    url: String,
    request: Any? = null,
    contentType: ContentType = ContentType.Application.Json
): T {
    // A null request sends a DELETE with no body.
    return withContext(Dispatchers.IO) {
        val requestBuilder = HttpRequestBuilder().apply {
            url(url)
            this.method = HttpMethod.Delete
            contentType(contentType)
            request?.let { body -> setBody(body) }
        }
        // this@deleteRequest names the receiving client, since `this` here is the coroutine scope.
        val httpStatement = HttpStatement(requestBuilder, this@deleteRequest)
        val response = httpStatement.execute()
        if (response.status.isSuccess()) {
            // T is reified, so body() knows the target type at runtime and can deserialize into
            // it.
            response.body()
        } else {
            throw RuntimeException("Received non-success status: ${response.status}")
        }
    }
}

/**
 * This must be inline with a reified T because body() needs the concrete type, so its code is
 * copied into each caller.
 */
suspend inline fun <reified T> HttpClient.makeRequest(
    method: HttpMethod,
    url: String,
    contentType: ContentType,
    body: Any? = null
): T =
    withContext(Dispatchers.IO) {
        val response = request(url) {
            this.method = method
            contentType(contentType)
            if (body != null) {
                setBody(body)
            }
        }
        // isSuccess accepts only 200 to 299. For example, a 404 throws before the body is read,
        // with the status in the message.
        if (!response.status.isSuccess()) {
            throw RuntimeException("Received non-success status: ${response.status}")
        }
        response.body()
    }
