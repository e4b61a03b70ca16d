/*
 * Turns a speech request into the raw response bytes.
 */
package dev.bradarex.ai_client.apis.audio

import dev.bradarex.ai_client.models.audio.CreateSpeechRequest

interface AudioRepository {
    suspend fun createSpeech(request: CreateSpeechRequest): ByteArray
}
