/*
 * Serializable tool entry pairing a type string with a ToolFunction; both are null by default.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.Serializable

@Serializable
data class FunctionTool(
    val type: String? = null,
    val function: ToolFunction? = null,
)
