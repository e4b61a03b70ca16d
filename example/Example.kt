/*
 * Exercises the client end to end with one key: lists and fetches models, moderates text, sends a
 * chat with an image, synthesizes speech and lists files, printing each result as its flow is
 * collected.
 */
import dev.bradarex.ai_client.OpenAIBuilder
import dev.bradarex.ai_client.apis.files.FilesRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

fun main(args: Array<String>) = runBlocking {
    // The first program argument wins over the OPENAI_API_KEY environment variable.
    val openAI = OpenAIBuilder(args.firstOrNull() ?: System.getenv("OPENAI_API_KEY")).build()

    openAI.models.getModels().collect { println("Models: ${it.data.map { model -> model.id }}") }
    openAI.models.model("gpt-4o-mini").retrieveModel().collect { println("Model: $it") }

    openAI.moderations.input("I will kill you").moderate().collect { println("Moderation: ${it.results}") }
    openAI.moderations.input(listOf("Nice weather", "I hate you")).moderate().collect {
        println("Moderations: ${it.results.map { result -> result.flagged }}")
    }

    // The third argument attaches an image URL to the user message.
    openAI.chat.model("gpt-4o-mini").message("user", "What is in this picture?", "https://example.com/cat.png").create()
        .collect { println("Chat: ${it.choices.first().message?.content}") }

    openAI.audio.model("tts-1").input("Hello from the example").voice("alloy").speech()
        .collect { println("Speech: ${it.size} bytes") }

    println("Files: ${GlobalContext.get().get<FilesRepository>().listFiles()}")
}
