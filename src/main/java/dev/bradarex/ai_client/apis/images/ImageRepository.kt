/*
 * Defines the suspend contract for three image operations (generation, editing and variations),
 * each taking a request model and returning its response inside ApiResult.
 */
package dev.bradarex.ai_client.apis.images

import dev.bradarex.ai_client.models.images.CreateImageEditRequest
import dev.bradarex.ai_client.models.images.CreateImageRequest
import dev.bradarex.ai_client.models.images.CreateImageResponse
import dev.bradarex.ai_client.models.images.CreateImageVariationsRequest
import dev.bradarex.ai_client.models.images.CreateImageVariationsResponse
import dev.bradarex.ai_client.networks.ApiResult

/**
 * Being internal, this interface is visible only within its own module.
 */
internal interface ImageRepository {

    suspend fun createImage(request: CreateImageRequest): ApiResult<CreateImageResponse>

    /**
     * Editing returns the same CreateImageResponse type as createImage, so callers can handle both
     * results alike.
     */
    suspend fun editImage(request: CreateImageEditRequest): ApiResult<CreateImageResponse>

    /**
     * Unlike the other two calls, variations have their own response type.
     */
    suspend fun createImageVariations(request: CreateImageVariationsRequest): ApiResult<CreateImageVariationsResponse>

}
