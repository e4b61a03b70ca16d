/*
 * Declares upload, list, retrieve and delete operations for files, each returning ApiResult;
 * retrieve and delete take a file id and both yield a FileResponse.
 */
package dev.bradarex.ai_client.apis.files

import dev.bradarex.ai_client.models.files.FileResponse
import dev.bradarex.ai_client.models.files.ListFilesResponse
import dev.bradarex.ai_client.models.files.UploadFileRequest
import dev.bradarex.ai_client.networks.ApiResult

interface FilesRepository {

    suspend fun uploadFile(file: FileResponse): ApiResult<UploadFileRequest>

    suspend fun listFiles(): ApiResult<ListFilesResponse>

    suspend fun retrieveFile(fileId: String): ApiResult<FileResponse>

    suspend fun deleteFile(fileId: String): ApiResult<FileResponse>
}
