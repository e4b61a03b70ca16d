/*
 * Posts the given moderation request as JSON to a fixed endpoint through the injected Ktor client
 * and decodes the reply into ModerationResponse. The call runs on the IO dispatcher, and any
 * non-2xx status turns into a RuntimeException, so callers receive either a decoded body or an
 * exception.
 */
package dev.bradarex.ai_client.apis.moderation

import dev.bradarex.ai_client.models.moderation.ModerationRequest
import dev.bradarex.ai_client.models.moderation.ModerationResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModerationsRepositoryImpl(
    private val httpClient: HttpClient,
) : ModerationsRepository {

    private val baseUrl = "https://api.openai.com/v1/moderations"

    override suspend fun createModeration(input: ModerationRequest): ModerationResponse {
        return withContext(Dispatchers.IO) {
            val response = httpClient.request(baseUrl) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                // The request body is sent with the type info of Any
                setBody<Any>(input)
            }
            // isSuccess accepts 200–299; checking first keeps an error body from being decoded as
            // ModerationResponse.
            if (!response.status.isSuccess()) {
                throw RuntimeException("Received non-success status: ${response.status}")
            }
            // This last expression becomes the withContext result, and so the method's return
            // value.
            response.body<ModerationResponse>()
        }
    }
}
