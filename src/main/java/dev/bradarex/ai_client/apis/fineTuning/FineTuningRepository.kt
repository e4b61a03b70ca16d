/*
 * Declares listing fine-tuning jobs and fetching one job by id, both wrapped in ApiResult.
 */
package dev.bradarex.ai_client.apis.fineTuning

import dev.bradarex.ai_client.models.fineTuning.FineTuningResponse
import dev.bradarex.ai_client.networks.ApiResult

interface FineTuningRepository {

    suspend fun listFineTuningJobs(): ApiResult<List<FineTuningResponse>>

    suspend fun retrieveFineTuningJob(jobId: String): ApiResult<FineTuningResponse>
}
