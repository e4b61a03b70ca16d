/*
 * POSTs the speech request to the audio speech endpoint and returns postRequest's result typed as
 * a ByteArray.
 */
package dev.bradarex.ai_client.apis.audio

import dev.bradarex.ai_client.models.audio.CreateSpeechRequest
import dev.bradarex.ai_client.networks.postRequest
import io.ktor.client.HttpClient

class AudioRepositoryImpl(private val httpClient: HttpClient) : AudioRepository {
    override suspend fun createSpeech(request: CreateSpeechRequest): ByteArray =
        httpClient.postRequest("https://api.openai.com/v1/audio/speech", request)
}
