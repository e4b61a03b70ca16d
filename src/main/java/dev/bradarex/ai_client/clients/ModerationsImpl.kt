/*
 * Turns the stored input into a moderation request and wraps a single repository call in a flow.
 * input() must be called first with a String or a list of only Strings; any other value, including
 * no input at all, makes moderate() throw before a flow exists.
 */
package dev.bradarex.ai_client.clients

import dev.bradarex.ai_client.apis.moderation.ModerationsRepository
import dev.bradarex.ai_client.models.moderation.Input
import dev.bradarex.ai_client.models.moderation.ModerationRequest
import dev.bradarex.ai_client.models.moderation.ModerationResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ModerationsImpl(private val repository: ModerationsRepository) : Moderations {
    /**
     * Stays null until input() is called.
     */
    private var _input: Any? = null

    override fun input(input: Any): Moderations {
        _input = input
        return this
    }

    override suspend fun moderate(): Flow<ModerationResponse> {
        // A local val lets the when below smart-cast.
        val input = _input
        val request = ModerationRequest(
            input = when (input) {
                is String -> Input.Single(input)
                is List<*> -> if (input.all { it is String }) Input.Multiple(input.filterIsInstance<String>())
                else throw NullPointerException("Input is null")

                else -> throw NullPointerException("Input is null")
            }
        )

        // The repository is called only when the flow is collected.
        return flow {
            emit(repository.createModeration(request))
        }
    }
}
