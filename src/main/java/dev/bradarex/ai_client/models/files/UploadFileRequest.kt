/*
 * Holds the file and purpose strings, which kotlinx.serialization writes under JSON keys of the
 * same names.
 */
package dev.bradarex.ai_client.models.files

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UploadFileRequest(
    @SerialName("file")
    public val file: String,

    @SerialName("purpose")
    public val purpose: String
)
