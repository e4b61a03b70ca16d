package dev.bradarex.ai_client.models.images

// The variations endpoint answers in the same form as image creation.
typealias CreateImageVariationsResponse = CreateImageResponse
