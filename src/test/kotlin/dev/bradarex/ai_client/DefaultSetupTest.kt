/*
 * Checks a client whose key StandIn rejects. The 401 surfaces as a RuntimeException carrying the
 * status and reason, the wrong key still goes out as a Bearer token, and with default settings the
 * root JDK logger, named by the empty string, receives nothing.
 */
package dev.bradarex.ai_client

import kotlinx.coroutines.flow.first
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.StandIn

class DefaultSetupTest {
    companion object {
        private val server = StandIn(KEY).start()
        private val openAI = OpenAIBuilder("sk-wrong").build()
    }

    @Test
    fun `a wrong token is refused and nothing is logged without logging enabled`() {
        lateinit var error: RuntimeException
        val lines = logged("") {
            error = assertThrows<RuntimeException> { openAI.models.getModels().first() }
        }

        assertEquals("Received non-success status: 401 Unauthorized", error.message)
        assertEquals("Bearer sk-wrong", server.lastHeaders!!.getFirst("Authorization"))
        assertTrue(lines.isEmpty(), lines.toString())
    }
}
