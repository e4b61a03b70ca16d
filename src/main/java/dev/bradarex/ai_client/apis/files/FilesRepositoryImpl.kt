/*
 * Wraps a remote files HTTP API around an injected Ktor HttpClient. The three network methods
 * follow one pattern: switch to the IO dispatcher, send a request with a JSON content type, throw
 * a RuntimeException on any non-2xx status, and otherwise deserialize the body straight into an
 * ApiResult. Only the client is shared, so calls need no particular order. Upload sends no
 * request.
 */
package dev.bradarex.ai_client.apis.files

import dev.bradarex.ai_client.models.files.FileResponse
import dev.bradarex.ai_client.models.files.ListFilesResponse
import dev.bradarex.ai_client.models.files.UploadFileRequest
import dev.bradarex.ai_client.networks.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilesRepositoryImpl(private val httpClient: HttpClient) : FilesRepository {
    override suspend fun uploadFile(file: FileResponse): ApiResult<UploadFileRequest> {
        // Uploading is not supported yet; report it as a failure instead of throwing
        return ApiResult.Failure(NotImplementedError())
    }

    override suspend fun listFiles(): ApiResult<ListFilesResponse> {
        // The request runs on Dispatchers.IO, and anything thrown inside reaches the caller as an
        // exception rather than as an ApiResult.Failure.
        return withContext(Dispatchers.IO) {
            val response = httpClient.request {
                url("https://api.openai.com/v1/files")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
            }
            // isSuccess covers 200 through 299, so a 404, for example, ends here instead of having
            // its error body parsed.
            if (!response.status.isSuccess()) {
                throw RuntimeException("Received non-success status: ${response.status}")
            }
            response.body<ApiResult<ListFilesResponse>>()
        }
    }

    override suspend fun retrieveFile(fileId: String): ApiResult<FileResponse> {
        return withContext(Dispatchers.IO) {
            val response = httpClient.request {
                // fileId is placed into the path exactly as passed, with no encoding step in this
                // method.
                url("https://api.openai.com/v1/files/$fileId")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
            }
            if (!response.status.isSuccess()) {
                throw RuntimeException("Received non-success status: ${response.status}")
            }
            response.body<ApiResult<FileResponse>>()
        }
    }

    override suspend fun deleteFile(fileId: String): ApiResult<FileResponse> {
        return withContext(Dispatchers.IO) {
            val response = httpClient.request {
                url("https://api.openai.com/v1/files/$fileId")
                // This is the same URL as retrieveFile, and only the HTTP method differs.
                method = HttpMethod.Delete
                contentType(ContentType.Application.Json)
            }
            if (!response.status.isSuccess()) {
                throw RuntimeException("Received non-success status: ${response.status}")
            }
            response.body<ApiResult<FileResponse>>()
        }
    }
}
