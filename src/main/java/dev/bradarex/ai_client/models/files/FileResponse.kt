/*
 * Decodes a file object; only id and object are required, while size in bytes, creation time,
 * filename and purpose may be missing and default to null.
 */
package dev.bradarex.ai_client.models.files

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class FileResponse(
    @SerialName("id")
    public val id: String,

    @SerialName("object")
    public val objectType: String,

    @SerialName("bytes")
    public val bytes: Long? = null,

    @SerialName("created_at")
    public val createdAt: Long? = null,

    @SerialName("filename")
    public val filename: String? = null,

    @SerialName("purpose")
    public val purpose: String? = null
)
