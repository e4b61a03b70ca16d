/*
 * Fluent speech builder whose setters return Audio and whose speech() yields bytes.
 */
package dev.bradarex.ai_client.clients

import kotlinx.coroutines.flow.Flow

interface Audio {
    fun model(model: String) : Audio
    fun input(input: String) : Audio
    fun voice(voice: String) : Audio
    suspend fun speech() : Flow<ByteArray>
}
