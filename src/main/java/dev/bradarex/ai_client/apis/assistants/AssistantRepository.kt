/*
 * Declares list, fetch and update calls for assistants, each wrapped in ApiResult; an update takes
 * the assistant id plus an UpdateAssistantRequest body.
 */
package dev.bradarex.ai_client.apis.assistants

import dev.bradarex.ai_client.models.assistants.AssistantResponse
import dev.bradarex.ai_client.models.assistants.UpdateAssistantRequest
import dev.bradarex.ai_client.networks.ApiResult

interface AssistantRepository {

    suspend fun listAssistants(): ApiResult<List<AssistantResponse>>

    suspend fun retrieveAssistant(assistantId: String): ApiResult<AssistantResponse>

    suspend fun updateAssistant(assistantId: String, request: UpdateAssistantRequest): ApiResult<AssistantResponse>
}
