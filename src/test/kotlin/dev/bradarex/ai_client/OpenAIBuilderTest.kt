/*
 * Tests the optional OpenAIBuilder settings against StandIn, using one client built with an
 * organization, an extra header, a refresh token, header-level logging and a retry policy. It
 * checks the headers that reach the server, how many 429 answers the retry absorbs, what the
 * OkHttp logger prints, and that a second client can be built in the same process.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.models.openaAI.LoggingNetwork
import dev.bradarex.ai_client.models.openaAI.RetryNetwork
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.StandIn

class OpenAIBuilderTest {
    companion object {
        private val server = StandIn(KEY).start()
        private val openAI = OpenAIBuilder(KEY)
            .organization("org-test")
            .headers(mapOf("X-Trace" to "trace-1"))
            .refreshToken("refresh-test")
            .logging(LoggingNetwork(enabled = true, level = "HEADERS"))
            .retry(RetryNetwork(maxAttempts = 2, delay = 100))
            .build()
    }

    @Test
    fun `every request carries the token, organization, custom headers and JSON content type`() = runBlocking {
        openAI.moderations.input("hello").moderate().first()

        val headers = server.lastHeaders!!
        assertEquals("Bearer $KEY", headers.getFirst("Authorization"))
        assertEquals("org-test", headers.getFirst("OpenAI-Organization"))
        assertEquals("trace-1", headers.getFirst("X-Trace"))
        assertTrue(headers.getFirst("Content-Type").startsWith("application/json"))
    }

    @Test
    fun `a 429 is retried up to maxAttempts`() = runBlocking {
        // failNext(2) refuses the first two requests, so the third one succeeds. These
        // expectations require that maxAttempts 2 allows up to three requests in all, and
        // failNext(3) leaves all three refused, so the last 429 surfaces.
        server.failNext(2)
        assertEquals("tts-1", openAI.models.model("tts-1").retrieveModel().first().id)

        server.failNext(3)
        val error = assertThrows<RuntimeException> { runBlocking { openAI.models.getModels().first() } }
        assertTrue(error.message!!.startsWith("Received non-success status: 429"), error.message)
    }

    @Test
    fun `enabled logging logs at its level`() {
        // Header-level logging must print the request line and headers. The last check requires
        // that the key, which is sent in Authorization, is hidden and that no response body, such
        // as the model ids, is logged.
        val lines = logged("okhttp3.OkHttpClient") { openAI.models.getModels().first() }

        assertTrue(lines.any { it == "--> GET https://api.openai.com/v1/models" }, lines.toString())
        assertTrue(lines.any { it.startsWith("OpenAI-Organization: org-test") }, lines.toString())
        assertTrue(lines.none { it.contains(KEY) || it.contains("gpt-4o-mini") }, lines.toString())
    }

    @Test
    fun `a second build does not throw`() = runBlocking {
        val again = OpenAIBuilder(KEY).organization("org-test").build()

        // StandIn seeds exactly four models, so the second client reaches the same server.
        assertEquals(4, again.models.getModels().first().data.size)
    }
}
