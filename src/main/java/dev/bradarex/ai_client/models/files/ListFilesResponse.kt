/*
 * Holds a list of FileResponse entries, which kotlinx.serialization reads and writes under the
 * JSON key "data".
 */
package dev.bradarex.ai_client.models.files

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ListFilesResponse(
    @SerialName("data")
    public val data: List<FileResponse>
)
