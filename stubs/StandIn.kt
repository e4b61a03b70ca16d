// Stand-in for the OpenAI HTTP API (https://api.openai.com/v1): not OpenAI's server, but a small replacement that
// serves the paths this library calls, over HTTPS on 127.0.0.1:443, for the tests and the example. The library
// reaches it unchanged through -Djdk.net.hosts.file=stubs/hosts and a trust store holding its self-signed
// certificate for api.openai.com, which keytool makes when it is missing. Every answer is computed from the
// request and the in-memory state seeded below; chat and speech are a plain stand-in for a model.
package stubs

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.PI
import kotlin.math.sin

private const val PASSWORD = "changeit"

private val WORDS = mapOf(
    "violence" to setOf("kill", "attack", "shoot", "hurt"),
    "hate" to setOf("hate", "despise"),
    "harassment" to setOf("idiot", "stupid", "loser"),
)

class StandIn(private val key: String) {
    @Volatile
    var lastHeaders: Headers? = null
        private set

    @Volatile
    var lastMethod: String? = null
        private set

    private val rateLimited = AtomicInteger()
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
    private var lastId = 0

    private val models = listOf("gpt-4o-mini", "tts-1", "dall-e-3", "omni-moderation-latest").associateWith {
        json("id" to it, "object" to "model", "created" to 1_700_000_000, "owned_by" to "openai")
    }
    private val files = mutableMapOf(
        "file-1" to json("id" to "file-1", "object" to "file", "bytes" to 2048, "created_at" to 1_700_000_100,
            "filename" to "train.jsonl", "purpose" to "fine-tune"),
        "file-2" to json("id" to "file-2", "object" to "file", "bytes" to 512, "created_at" to 1_700_000_200,
            "filename" to "notes.txt", "purpose" to "assistants"),
    )
    private val assistants = mutableMapOf(
        "asst_1" to json("id" to "asst_1", "object" to "assistant", "created_at" to 1_700_000_300,
            "name" to "Math tutor", "model" to "gpt-4o-mini", "instructions" to "Answer math questions."),
    )
    private val jobs = mapOf(
        "ftjob-1" to json("id" to "ftjob-1", "object" to "fine_tuning.job", "created_at" to 1_700_000_400,
            "model" to "gpt-4o-mini", "fine_tuned_model" to "ft:gpt-4o-mini:stand-in::1", "status" to "succeeded",
            "training_file" to "file-1"),
    )
    private val threads = mutableMapOf(
        "thread_1" to json("id" to "thread_1", "object" to "thread", "created_at" to 1_700_000_500, "metadata" to emptyMap<String, String>()),
    )
    private val messages = mapOf(
        "msg_1" to json("id" to "msg_1", "object" to "thread.message", "created_at" to 1_700_000_600,
            "thread_id" to "thread_1", "role" to "user",
            "content" to listOf(mapOf("type" to "text", "text" to mapOf("value" to "Hello", "annotations" to emptyList<Any>())))),
    )

    fun start(): StandIn {
        server.httpsConfigurator = HttpsConfigurator(sslContext())
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    // The next [requests] requests are answered 429, as a rate-limited server does.
    fun failNext(requests: Int) = rateLimited.set(requests)

    private fun handle(exchange: HttpExchange) = exchange.use {
        lastHeaders = it.requestHeaders
        lastMethod = it.requestMethod
        val (status, body) = when {
            rateLimited.getAndUpdate { n -> maxOf(n - 1, 0) } > 0 -> 429 to error("Rate limit reached")
            it.requestHeaders.getFirst("Authorization") != "Bearer $key" -> {
                it.responseHeaders.add("WWW-Authenticate", "Bearer")
                401 to error("Incorrect API key provided")
            }
            else -> try {
                route(it.requestMethod, it.requestURI.path, it.requestBody.readBytes().decodeToString())
            } catch (e: IllegalArgumentException) {
                400 to error("Invalid request: ${e.message}")
            }
        }
        val bytes = if (body is ByteArray) body else body.toString().toByteArray()
        it.responseHeaders.add("Content-Type", if (body is ByteArray) "audio/pcm" else "application/json")
        it.sendResponseHeaders(status, bytes.size.toLong())
        it.responseBody.write(bytes)
        println("${it.requestMethod} ${it.requestURI.path} -> $status")
    }

    private fun route(method: String, path: String, raw: String): Pair<Int, Any> {
        val body = if (raw.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(raw).jsonObject
        val p = listOf(method) + path.removePrefix("/v1/").split('/')
        fun at(vararg shape: String) = p.size == shape.size && shape.indices.all { shape[it] == "*" || shape[it] == p[it] }
        return when {
            at("GET", "models") -> 200 to json("object" to "list", "data" to models.values.toList())
            at("GET", "models", "*") -> find(models, p[2])
            at("POST", "moderations") -> 200 to moderate(body)
            at("POST", "chat", "completions") -> 200 to chat(body)
            at("POST", "audio", "speech") -> 200 to speech(body)
            at("GET", "files") -> 200 to json("object" to "list", "data" to files.values.toList())
            at("GET", "files", "*") -> find(files, p[2])
            at("DELETE", "files", "*") -> files.remove(p[2])
                ?.let { 200 to json("id" to p[2], "object" to "file", "deleted" to true) } ?: notFound(p[2])
            // Sends the assistant list as a bare JSON array, and the fine-tuning job and thread
            // lists below do the same, whereas the OpenAI API answers list requests with an object
            // holding "object": "list" and a "data" array.
            at("GET", "assistants") -> 200 to JsonArray(assistants.values.toList())
            at("GET", "assistants", "*") -> find(assistants, p[2])
            at("POST", "assistants", "*") -> assistants[p[2]]
                ?.let { 200 to JsonObject(it + body.filterValues { v -> v != JsonNull }).also { a -> assistants[p[2]] = a } }
                ?: notFound(p[2])
            at("GET", "fine_tuning", "jobs") -> 200 to JsonArray(jobs.values.toList())
            at("GET", "fine_tuning", "jobs", "*") -> find(jobs, p[3])
            at("POST", "images", "*") && p[2] in setOf("generations", "edits", "variations") -> 200 to images(body)
            at("POST", "threads") -> 200 to createThread(body)
            at("GET", "threads") -> 200 to JsonArray(threads.values.toList())
            at("GET", "threads", "*") -> find(threads, p[2])
            at("GET", "threads", "*", "messages", "*") ->
                find(messages.filterValues { it.text("thread_id") == p[2] }, p[4])
            else -> 404 to error("Unknown request: $method $path")
        }
    }

    // Scores each category as the share of words found in its fixed WORDS set, unlike OpenAI's
    // model-based scores, and returns only these three categories.
    private fun moderate(body: JsonObject): JsonObject {
        val input = body["input"] ?: throw IllegalArgumentException("input is required")
        val texts = if (input is JsonArray) input.map { it.jsonPrimitive.content } else listOf(input.jsonPrimitive.content)
        return json("id" to "modr-${++lastId}", "model" to "omni-moderation-latest", "results" to texts.map { text ->
            val words = text.lowercase().split(Regex("[^a-z]+")).filter { it.isNotEmpty() }
            val scores = WORDS.mapValues { (_, list) -> words.count { it in list }.toDouble() / maxOf(words.size, 1) }
            mapOf("flagged" to scores.values.any { it > 0 }, "categories" to scores.mapValues { it.value > 0 },
                "category_scores" to scores)
        })
    }

    private fun chat(body: JsonObject): JsonObject {
        val model = required(body, "model")
        val chatMessages = body["messages"]?.jsonArray.orEmpty()
        val content = chatMessages.lastOrNull()?.jsonObject?.get("content")
            ?: throw IllegalArgumentException("messages are required")
        val parts = if (content is JsonArray) content.map { it.jsonObject } else listOf(json("type" to "text", "text" to content))
        val text = parts.mapNotNull { it.text("text") }.joinToString(" ")
        val images = parts.mapNotNull { it.text("imageUrl") }
        val tools = body["tools"]?.jsonArray?.mapNotNull { it.jsonObject["function"]?.jsonObject?.text("name") }.orEmpty()
        val reply = buildString {
            append("You said: $text")
            if (images.isNotEmpty()) append(" I see ${images.size} image(s): ${images.joinToString()}.")
            if (tools.isNotEmpty()) append(" Tools offered: ${tools.joinToString()}.")
            if (chatMessages.size > 1) append(" Earlier messages: ${chatMessages.size - 1}.")
        }
        return json("id" to "chatcmpl-${++lastId}", "object" to "chat.completion", "created" to now(), "model" to model,
            "choices" to listOf(mapOf("index" to 0, "message" to mapOf("role" to "assistant", "content" to reply),
                "finish_reason" to "stop")))
    }

    // 8-bit PCM at 8 kHz: one short tone a character, its pitch taken from the character.
    private fun speech(body: JsonObject): ByteArray {
        required(body, "model")
        required(body, "voice")
        val input = required(body, "input")
        // OpenAI's speech endpoint sends MP3 unless response_format asks for another format, and
        // its pcm output is 24 kHz 16-bit. This stub ignores response_format and always sends
        // these 8-bit samples, 400 per character.
        return input.flatMap { c ->
            (0 until 400).map { i -> (128 + 100 * sin(2 * PI * i * (200 + 10 * (c.code % 60)) / 8000)).toInt().toByte() }
        }.toByteArray()
    }

    // Reads edit and variation requests as JSON, with the image as an array of numbers, where
    // OpenAI expects multipart form data. The URLs it returns lie under the reserved .invalid
    // domain.
    private fun images(body: JsonObject): JsonObject {
        val prompt = body.text("prompt").orEmpty()
        val image = body["image"]?.jsonArray?.map { it.jsonPrimitive.intOrNull ?: 0 }.orEmpty()
        if (prompt.isEmpty() && image.isEmpty()) throw IllegalArgumentException("prompt or image is required")
        val n = body["n"]?.jsonPrimitive?.intOrNull ?: 1
        val seed = (prompt + image.joinToString(",")).hashCode().toUInt().toString(16)
        return json("created" to now(), "data" to (1..n).map {
            mapOf("url" to "https://images.stand-in.invalid/$seed-$it.png", "revised_prompt" to prompt.ifEmpty { null })
        })
    }

    private fun createThread(body: JsonObject): JsonObject {
        val id = "thread_${threads.size + 1}"
        return json("id" to id, "object" to "thread", "created_at" to now(), "metadata" to (body["metadata"] ?: emptyMap<String, String>()))
            .also { threads[id] = it }
    }

    private fun find(map: Map<String, JsonObject>, id: String) = map[id]?.let { 200 to it } ?: notFound(id)

    private fun notFound(id: String) = 404 to error("No such object: '$id'")

    private fun error(message: String) = json("error" to mapOf("message" to message, "type" to "invalid_request_error"))

    private fun required(body: JsonObject, name: String) =
        body.text(name)?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("$name is required")

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull

    private fun now() = System.currentTimeMillis() / 1000
}

private fun json(vararg fields: Pair<String, Any?>) = JsonObject(fields.associate { (k, v) -> k to element(v) })

private fun element(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to element(it.value) })
    is List<*> -> JsonArray(value.map(::element))
    else -> JsonPrimitive(value.toString())
}

private fun sslContext(): SSLContext {
    val file = File(System.getProperty("stand-in.keystore", "target/stand-in.p12"))
    if (!file.exists()) {
        file.absoluteFile.parentFile.mkdirs()
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "api.openai.com", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=api.openai.com", "-ext", "SAN=dns:api.openai.com", "-validity", "3650",
            "-storetype", "PKCS12", "-keystore", file.path, "-storepass", PASSWORD, "-keypass", PASSWORD,
        ).inheritIO().start().waitFor()
        check(made == 0) { "keytool could not make ${file.path}" }
    }
    val store = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
    val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, PASSWORD.toCharArray()) }
    return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
}

fun main(args: Array<String>) {
    val key = args.firstOrNull() ?: "sk-stand-in"
    StandIn(key).start()
    println("OpenAI stand-in on https://127.0.0.1:443 (api.openai.com through stubs/hosts), key $key")
}
