/*
 * Tests the repositories and the shared HttpClient directly, without the facades, resolving them
 * from Koin's global context, which must already be started; here that happens when the companion
 * builds the client. Each repository call returns ApiResult, and data() casts it to Success, so a
 * Failure fails the test with ClassCastException. One StandIn serves all the tests and keeps its
 * state in memory, so a deleted file, a renamed assistant or a new thread remains for every later
 * test.
 */
package dev.bradarex.ai_client

import dev.bradarex.ai_client.apis.assistants.AssistantRepository
import dev.bradarex.ai_client.apis.files.FilesRepository
import dev.bradarex.ai_client.apis.fineTuning.FineTuningRepository
import dev.bradarex.ai_client.apis.images.ImageRepository
import dev.bradarex.ai_client.apis.messages.MessageRepository
import dev.bradarex.ai_client.apis.threads.ThreadRepository
import dev.bradarex.ai_client.models.assistants.UpdateAssistantRequest
import dev.bradarex.ai_client.models.files.FileResponse
import dev.bradarex.ai_client.models.images.CreateImageEditRequest
import dev.bradarex.ai_client.models.images.CreateImageRequest
import dev.bradarex.ai_client.models.images.CreateImageVariationsRequest
import dev.bradarex.ai_client.models.models.ListModelsResponse
import dev.bradarex.ai_client.models.threads.CreateThreadRequest
import dev.bradarex.ai_client.networks.ApiResult
import dev.bradarex.ai_client.networks.getRequest
import dev.bradarex.ai_client.networks.patchRequest
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.koin.core.context.GlobalContext
import stubs.StandIn

class RepositoriesTest {
    companion object {
        private val server = StandIn(KEY).start()
        private val openAI = OpenAIBuilder(KEY).build()
    }

    /**
     * Resolves the instance registered for the reified type; Koin throws if nothing is registered
     * for T.
     */
    private inline fun <reified T : Any> repository(): T = GlobalContext.get().get()

    private fun <T> ApiResult<T>.data() = (this as ApiResult.Success).data

    @Test
    fun `files list, retrieve and delete`() = runBlocking {
        val files = repository<FilesRepository>()

        // file-2 is listed, then deleted, and the final listing holds only file-1, so these steps
        // must run in this order.
        assertEquals(listOf("file-1", "file-2"), files.listFiles().data().data.map { it.id })
        assertEquals("train.jsonl", files.retrieveFile("file-1").data().filename)
        assertEquals("file-2", files.deleteFile("file-2").data().id)
        assertEquals(listOf("file-1"), files.listFiles().data().data.map { it.id })
        // An upload comes back as a Failure that wraps NotImplementedError, rather than throwing.
        val upload = files.uploadFile(FileResponse("file-3", "file")) as ApiResult.Failure
        assertTrue(upload.exception is NotImplementedError)
    }

    @Test
    fun `assistants list, retrieve and update`() = runBlocking {
        val assistants = repository<AssistantRepository>()

        assertEquals(listOf("asst_1"), assistants.listAssistants().data().map { it.id })
        // StandIn merges only the non-null fields of the update into the seeded assistant, so the
        // later retrieve shows the new name alongside the unchanged model gpt-4o-mini.
        assertEquals("Physics tutor", assistants.updateAssistant("asst_1", UpdateAssistantRequest(name = "Physics tutor")).data().name)
        val retrieved = assistants.retrieveAssistant("asst_1").data()
        assertEquals("Physics tutor", retrieved.name)
        assertEquals("gpt-4o-mini", retrieved.model)
    }

    @Test
    fun `fine-tuning jobs list and retrieve`() = runBlocking {
        val fineTuning = repository<FineTuningRepository>()

        assertEquals(listOf("ftjob-1"), fineTuning.listFineTuningJobs().data().map { it.id })
        assertEquals("succeeded", fineTuning.retrieveFineTuningJob("ftjob-1").data().status)
    }

    @Test
    fun `images are created, edited and varied`() = runBlocking {
        val images = repository<ImageRepository>()

        // StandIn returns one image per requested n: 2 here and 3 for the variations below. For an
        // edit with a prompt, revisedPrompt echoes that prompt.
        assertEquals(2, images.createImage(CreateImageRequest("a cat", n = 2)).data().data.size)
        assertEquals("add a hat", images.editImage(CreateImageEditRequest(byteArrayOf(1, 2), "add a hat")).data().data.single().revisedPrompt)
        assertEquals(3, images.createImageVariations(CreateImageVariationsRequest(byteArrayOf(1, 2), n = 3)).data().data.size)
    }

    @Test
    fun `threads are created, retrieved and listed`() = runBlocking {
        val threads = repository<ThreadRepository>()

        // StandIn names a new thread thread_N, where N is the current thread count plus one, so
        // the id differs from the seeded thread_1.
        val created = threads.createThread(CreateThreadRequest(mapOf("topic" to "math"))).data()
        assertEquals(mapOf("topic" to "math"), threads.retrieveThread(created.id).data().metadata)
        assertTrue(created.id in threads.listThreads().data().map { it.id })
    }

    @Test
    fun `a message of a thread is retrieved`() = runBlocking {
        // StandIn looks for msg_1 only among messages whose thread_id matches the thread in the
        // path.
        val message = repository<MessageRepository>().retrieveMessage("thread_1", "msg_1").data()

        assertEquals("user", message.role)
        assertEquals("thread_1", message.threadId)
    }

    @Test
    fun `a non-success status ends in RuntimeException on every request path`() {
        // None of these ids exists in StandIn's seed, so every path gets a 404. msg_0 under the
        // existing thread_1 exercises the message lookup rather than the thread lookup.
        val calls = listOf<suspend () -> Unit>(
            { openAI.models.model("gpt-0").retrieveModel().first() },
            { repository<FilesRepository>().retrieveFile("file-0") },
            { repository<AssistantRepository>().retrieveAssistant("asst_0") },
            { repository<FineTuningRepository>().retrieveFineTuningJob("ftjob-0") },
            { repository<ThreadRepository>().retrieveThread("thread_0") },
            { repository<MessageRepository>().retrieveMessage("thread_1", "msg_0") },
        )
        // Every request path must turn a failure status into the same message text, including the
        // reason phrase.
        for (call in calls) {
            assertEquals("Received non-success status: 404 Not Found", assertThrows<RuntimeException> { runBlocking { call() } }.message)
        }
        // With an empty image and an empty prompt, StandIn raises IllegalArgumentException, which
        // it answers with 400.
        val badEdit = assertThrows<RuntimeException> { runBlocking { repository<ImageRepository>().editImage(CreateImageEditRequest(ByteArray(0), "")) } }
        assertEquals("Received non-success status: 400 Bad Request", badEdit.message)
    }

    @Test
    fun `the client resolves a relative path under v1 and patchRequest sends PATCH`() = runBlocking {
        // The raw HttpClient is itself registered in Koin, next to the repositories.
        val client = repository<HttpClient>()

        // "models" has no scheme or host, so it is resolved against the client's base URL and
        // reaches /v1/models.
        assertEquals(4, client.getRequest<ListModelsResponse>("models").data.size)
        // StandIn has no PATCH route and answers 404, so the call is expected to throw;
        // runCatching swallows that, and only the method StandIn recorded is checked.
        runCatching { client.patchRequest<JsonObject>("https://api.openai.com/v1/files/file-1", JsonObject(emptyMap())) }
        assertEquals("PATCH", server.lastMethod)
    }
}
