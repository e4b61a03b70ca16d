/*
 * Collects model, input and voice in mutable fields, then turns them into one CreateSpeechRequest
 * when speech() runs. Setters return the same instance, so values persist across later speech()
 * calls.
 */
package dev.bradarex.ai_client.clients

import dev.bradarex.ai_client.apis.audio.AudioRepository
import dev.bradarex.ai_client.models.audio.CreateSpeechRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AudioImpl(private val repository: AudioRepository) : Audio {
    private var _model: String? = null
    private var _input: String? = null
    private var _voice: String? = null

    override fun model(model: String): Audio {
        _model = model
        return this
    }

    override fun input(input: String): Audio {
        _input = input
        return this
    }

    override fun voice(voice: String): Audio {
        _voice = voice
        return this
    }

    override suspend fun speech(): Flow<ByteArray> {
        // All three values are checked here, not at collection, so a missing one throws
        // NullPointerException when speech() is called.
        val request = CreateSpeechRequest(
            model = _model ?: throw NullPointerException("Model is null"),
            input = _input ?: throw NullPointerException("Input is null"),
            voice = _voice ?: throw NullPointerException("Voice is null"),
        )

        // Cold flow: each collect repeats the request.
        return flow {
            emit(repository.createSpeech(request))
        }
    }
}
