/*
 * Serializable function parameter schema: a type, named property entries and required names, each
 * null by default when absent from input.
 */
package dev.bradarex.ai_client.models.chats

import kotlinx.serialization.Serializable

@Serializable
data class FunctionParameters(
    val type: String? = null,
    val properties: Map<String, FunctionParameterProperty>? = null,
    val required: List<String>? = null,
)
