/*
 * Runs the chained facades of OpenAI (models, moderations, chat and audio) against StandIn and
 * checks answers that StandIn derives from each request. The companion starts the server and
 * builds one shared client when the class is first used, so every test talks to the same server
 * and the same client.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.models.chats.FunctionParameterProperty
import dev.bradarex.ai_client.models.chats.FunctionParameters
import dev.bradarex.ai_client.models.chats.FunctionTool
import dev.bradarex.ai_client.models.chats.ToolFunction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.StandIn

class ClientsTest {
    companion object {
        private val server = StandIn(KEY).start()
        private val openAI = OpenAIBuilder(KEY).build()
    }

    // Each OpenAI holds its own builders, so a test that leaves a value unset uses a new one.
    private fun fresh() = OpenAIBuilder(KEY).build()

    @Test
    fun `models lists and retrieves`() = runBlocking {
        // StandIn lists its four seeded models, and dall-e-3 is one of them.
        assertTrue("dall-e-3" in openAI.models.getModels().first().data.map { it.id })
        assertEquals("openai", openAI.models.model("dall-e-3").retrieveModel().first().ownedBy)
    }

    @Test
    fun `moderations flag a single text and a list`() = runBlocking {
        // "kill" is in StandIn's violence set, so that score is above zero and the single result
        // is flagged. No hate word appears, so that category stays false.
        val single = openAI.moderations.input("I will kill you").moderate().first().results.single()
        assertTrue(single.flagged)
        assertTrue(single.categories.getValue("violence"))
        assertFalse(single.categories.getValue("hate"))

        val list = openAI.moderations.input(listOf("Nice weather", "I hate you")).moderate().first()
        assertEquals(listOf(false, true), list.results.map { it.flagged })
    }

    @Test
    fun `chat answers its messages with text, image and tools`() = runBlocking {
        val weather = ToolFunction(
            "get_weather", "Weather in a city",
            FunctionParameters("object", mapOf("city" to FunctionParameterProperty("string")), listOf("city")),
        )
        // StandIn builds its reply from the last message only: its text, the image count and URLs,
        // the tool names, and then the number of messages before it, which is 1 here because of
        // the system message.
        val response = openAI.chat.model("gpt-4o-mini")
            .message("system", "Answer briefly.")
            .message("user", "What is this?", "https://example.com/cat.png")
            .tools(listOf(FunctionTool("function", weather)))
            .create().first()

        val message = response.choices.single().message!!
        assertEquals("assistant", message.role)
        assertEquals(
            "You said: What is this? I see 1 image(s): https://example.com/cat.png. Tools offered: get_weather. Earlier messages: 1.",
            message.content,
        )
    }

    @Test
    fun `audio speech returns bytes computed from the input`() = runBlocking {
        // The second call sets only the input. It passes only if the model and voice from the
        // first call stay on the shared audio facade, since StandIn answers 400 without them. At
        // 400 samples per character, "Hello" gives 2000 bytes and "Hello there" gives 4400.
        val hello = openAI.audio.model("tts-1").voice("alloy").input("Hello").speech().first()
        val longer = openAI.audio.input("Hello there").speech().first()

        assertTrue(hello.isNotEmpty())
        assertTrue(longer.size > hello.size)
    }

    @Test
    fun `a value left unset or an input of another type is a NullPointerException`() {
        // No lambda collects its flow, so each exception must be thrown while the request is being
        // built, before anything is sent. An input of 42 or a list of numbers counts as no input.
        val cases = listOf(
            suspend { fresh().models.retrieveModel() } to "Model is null",
            suspend { fresh().chat.message("user", "Hi").create() } to "Model is null",
            suspend { fresh().audio.model("tts-1").voice("alloy").speech() } to "Input is null",
            suspend { fresh().moderations.input(42).moderate() } to "Input is null",
            suspend { fresh().moderations.input(listOf(1, 2)).moderate() } to "Input is null",
        )
        for ((call, message) in cases) {
            // runBlocking bridges each suspend lambda into the non-suspending block that
            // assertThrows expects.
            assertEquals(message, assertThrows<NullPointerException> { runBlocking { call() } }.message)
        }
    }
}
