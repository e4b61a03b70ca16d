/*
 * Declares fetching one message, addressed by its thread id and message id.
 */
package dev.bradarex.ai_client.apis.messages

import dev.bradarex.ai_client.models.messages.MessageResponse
import dev.bradarex.ai_client.networks.ApiResult

interface MessageRepository {

    suspend fun retrieveMessage(threadId: String, messageId: String): ApiResult<MessageResponse>
}
