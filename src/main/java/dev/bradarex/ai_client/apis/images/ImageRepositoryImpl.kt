/*
 * Sends image generation, edit and variation requests through the injected HttpClient. Generation
 * and variations go straight through postRequest in the caller's context, while edits switch to
 * Dispatchers.IO and call postEditImageRequest with the edits URL, HttpMethod.Post, a JSON content
 * type and the request. All three return ApiResult-wrapped responses.
 */
package dev.bradarex.ai_client.apis.images

import dev.bradarex.ai_client.models.images.CreateImageEditRequest
import dev.bradarex.ai_client.models.images.CreateImageRequest
import dev.bradarex.ai_client.models.images.CreateImageResponse
import dev.bradarex.ai_client.models.images.CreateImageVariationsRequest
import dev.bradarex.ai_client.models.images.CreateImageVariationsResponse
import dev.bradarex.ai_client.networks.ApiResult
import dev.bradarex.ai_client.networks.postRequest
import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageRepositoryImpl(private val httpClient: HttpClient) : ImageRepository {

    override suspend fun createImage(request: CreateImageRequest): ApiResult<CreateImageResponse> =
        httpClient.postRequest("https://api.openai.com/v1/images/generations", request)

    override suspend fun editImage(request: CreateImageEditRequest): ApiResult<CreateImageResponse> =
        withContext(Dispatchers.IO) {
            postEditImageRequest(
                httpClient, "https://api.openai.com/v1/images/edits", HttpMethod.Post, ContentType.Application.Json, request
            )
        }

    /**
     * Variations decode into their own response type, CreateImageVariationsResponse, not
     * CreateImageResponse.
     */
    override suspend fun createImageVariations(request: CreateImageVariationsRequest): ApiResult<CreateImageVariationsResponse> =
        httpClient.postRequest("https://api.openai.com/v1/images/variations", request)
}
