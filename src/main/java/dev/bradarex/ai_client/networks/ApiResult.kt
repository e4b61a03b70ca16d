/*
 * Wraps a result as Success or Failure, serialized as the bare data.
 */
package dev.bradarex.ai_client.networks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ApiResultSerializer::class)
sealed class ApiResult<out T> {
    /**
     * The out variance lets Failure, typed ApiResult<Nothing>, stand in for any ApiResult<T>.
     */
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val exception: Throwable) : ApiResult<Nothing>()
}

// A response body is the data itself: it decodes to Success.
class ApiResultSerializer<T>(private val dataSerializer: KSerializer<T>) : KSerializer<ApiResult<T>> {

    override val descriptor: SerialDescriptor = dataSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ApiResult<T>) {
        // Failure has no JSON form; encoding it throws, keeping the original exception as cause.
        when (value) {
            is ApiResult.Success -> encoder.encodeSerializableValue(dataSerializer, value.data)
            is ApiResult.Failure -> throw SerializationException("A failure has no body", value.exception)
        }
    }

    /**
     * Never produces Failure; a decoding error in the data serializer propagates as an exception.
     */
    override fun deserialize(decoder: Decoder): ApiResult<T> =
        ApiResult.Success(decoder.decodeSerializableValue(dataSerializer))
}
