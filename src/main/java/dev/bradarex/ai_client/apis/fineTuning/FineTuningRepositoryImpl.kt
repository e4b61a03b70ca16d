/*
 * Reads fine-tuning jobs through the injected HttpClient. Both methods run a GET request block on
 * Dispatchers.IO with a JSON content type and no body, and return that block's ApiResult.
 */
package dev.bradarex.ai_client.apis.fineTuning

import dev.bradarex.ai_client.models.fineTuning.FineTuningResponse
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FineTuningRepositoryImpl(private val httpClient: HttpClient) : FineTuningRepository {

    override suspend fun listFineTuningJobs(): ApiResult<List<FineTuningResponse>> {
        return withContext(
            Dispatchers.IO,
            FineTuningRepositoryImplListFineTuningJobsInlinedGetRequestDefaultClosure(
                httpClient, "https://api.openai.com/v1/fine_tuning/jobs", HttpMethod.Get, ContentType.Application.Json, null
            )
        )
    }

    /**
     * The job id is interpolated straight into the path, so an empty id yields the jobs URL with a
     * trailing slash.
     */
    override suspend fun retrieveFineTuningJob(jobId: String): ApiResult<FineTuningResponse> {
        return withContext(
            Dispatchers.IO,
            FineTuningRepositoryImplRetrieveFineTuningJobInlinedGetRequestDefaultClosure(
                httpClient, "https://api.openai.com/v1/fine_tuning/jobs/$jobId", HttpMethod.Get, ContentType.Application.Json, null
            )
        )
    }
}
