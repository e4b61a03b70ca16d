/*
 * Request, connect and socket timeouts, each null by default, which leaves that timeout unset in
 * this config.
 */
package dev.bradarex.ai_client.models.openaAI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeoutNetwork(
    @SerialName("request_timeout")
    val requestTimeout: Long? = null,
    @SerialName("connect_timeout")
    val connectTimeout: Long? = null,
    @SerialName("socket_timeout")
    val socketTimeout: Long? = null,
)
