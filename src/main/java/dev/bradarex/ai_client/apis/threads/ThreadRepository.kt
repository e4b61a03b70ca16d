package dev.bradarex.ai_client.apis.threads

import dev.bradarex.ai_client.models.threads.CreateThreadRequest
import dev.bradarex.ai_client.models.threads.ThreadResponse
import dev.bradarex.ai_client.networks.ApiResult

/**
 * Results come wrapped in ApiResult, so callers branch on success or error. listThreads takes no
 * paging arguments.
 */
interface ThreadRepository {

    /**
     * Create a thread.
     *
     * @return [ApiResult] containing [ThreadResponse] on success, or an error.
     */
    suspend fun createThread(request: CreateThreadRequest): ApiResult<ThreadResponse>

    /**
     * Retrieves a thread.
     *
     * @return [ApiResult] containing [ThreadResponse] on success, or an error.
     */
    suspend fun retrieveThread(threadId: String): ApiResult<ThreadResponse>

    /**
     * Retrieves a list of threads.
     */
    suspend fun listThreads(): ApiResult<List<ThreadResponse>>
}
