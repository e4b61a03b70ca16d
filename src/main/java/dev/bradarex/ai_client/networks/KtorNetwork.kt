/*
 * Builds the Ktor HTTP client used for OpenAI calls, on the OkHttp engine, entirely from an
 * OpenAIBuilderConfig and a caller-supplied Json instance. Each request gets a bearer token, the
 * API base URL, JSON content negotiation, optional timeouts, retries on rate limiting and optional
 * logging. Nothing is shared beyond the config read at build time.
 */
package dev.bradarex.ai_client.networks

import dev.bradarex.ai_client.models.openaAI.OpenAIBuilderConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.http.contentType
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor

internal fun ktorHttpClient(
    config: OpenAIBuilderConfig,
    json: Json
) = HttpClient(OkHttp) {
    engine {
        addInterceptor(HttpLoggingInterceptor().apply {
            // The level name goes through Level.valueOf, so it must exactly match an OkHttp
            // constant such as BODY or HEADERS, or building the client throws
            // IllegalArgumentException.
            level = if (config.logging.enabled) HttpLoggingInterceptor.Level.valueOf(config.logging.level) else HttpLoggingInterceptor.Level.NONE
            redactHeader(HttpHeaders.Authorization)
        })
        config { followRedirects(true) }
    }
    install(Auth) {
        bearer {
            loadTokens {
                BearerTokens(accessToken = config.token, refreshToken = config.refreshToken)
            }
            // Refresh returns the same config tokens as loadTokens, so a request retried after a
            // 401 carries the unchanged token.
            refreshTokens {
                BearerTokens(accessToken = config.token, refreshToken = config.refreshToken)
            }

        }
    }
    install(ContentNegotiation) {
        register(ContentType.Application.Json, KotlinxSerializationConverter(json))
    }
    install(DefaultRequest) {
        url("https://api.openai.com/v1/")

        config.organization?.let { headers.append("OpenAI-Organization", it) }

        // appendIfNameAbsent skips any config header whose name is already set, so an
        // OpenAI-Organization entry here is dropped whenever organization is non-null.
        for ((name, value) in config.headers) {
            headers.appendIfNameAbsent(name, value)
        }

        contentType(ContentType.Application.Json)
    }
    install(HttpTimeout) {
        // A null value leaves that timeout at the Ktor default.
        config.timeout.socketTimeout?.let { socketTimeoutMillis = it }
        config.timeout.connectTimeout?.let { connectTimeoutMillis = it }
        config.timeout.requestTimeout?.let { requestTimeoutMillis = it }
    }
    install(HttpRequestRetry){
        maxRetries = config.retry.maxAttempts
        // Retry only when rate limited
        retryIf { _, response ->
            response.status == HttpStatusCode.TooManyRequests
        }
        // Waits grow as powers of base and are capped at config.retry.delay milliseconds.
        exponentialDelay(base = config.retry.base, maxDelayMs = config.retry.delay)
    }
    install(Logging) {
        logger = Logger.DEFAULT
        // When enabled, traffic is logged twice, by this plugin and by the OkHttp interceptor, and
        // both mask Authorization.
        level = if (config.logging.enabled) LogLevel.ALL else LogLevel.NONE
        sanitizeHeader { header -> header == HttpHeaders.Authorization }
    }
}
