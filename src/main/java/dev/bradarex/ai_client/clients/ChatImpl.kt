/*
 * Collects the parts of a chat completion through chained setters, each of which stores a value
 * and returns this, and then create turns them into one ChatRequest for the ChatRepository.
 * Messages accumulate on each message call and nothing here clears them, so a later create sends
 * them all again.
 */
package dev.bradarex.ai_client.clients

import dev.bradarex.ai_client.apis.chats.ChatRepository
import dev.bradarex.ai_client.models.chats.ChatMessage
import dev.bradarex.ai_client.models.chats.ChatRequest
import dev.bradarex.ai_client.models.chats.ChatResponse
import dev.bradarex.ai_client.models.chats.FunctionTool
import dev.bradarex.ai_client.models.chats.ImageContent
import dev.bradarex.ai_client.models.chats.TextContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ChatImpl(private val repository: ChatRepository) : Chat {
    private var _model: String? = null
    private val _messages = mutableListOf<ChatMessage>()
    private var _tools: List<FunctionTool>? = null

    override fun model(model: String): Chat {
        _model = model
        return this
    }

    override fun message(role: String, text: String, imageUrl: String?): Chat {
        // Content always holds the text part first, followed by an image part only when imageUrl
        // is non-null.
        _messages += ChatMessage(role = role, content = listOfNotNull(TextContent(text), imageUrl?.let { ImageContent(it) }))
        return this
    }

    override fun tools(tools: List<FunctionTool>): Chat {
        _tools = tools
        return this
    }

    override suspend fun create(): Flow<ChatResponse> {
        // The request is built eagerly, so an unset model throws NullPointerException as soon as
        // create is called. The messages are copied, so later message calls don't alter this
        // request. The repository itself is called only when the flow is collected.
        val request = ChatRequest(
            model = _model ?: throw NullPointerException("Model is null"),
            messages = _messages.toList(),
            tools = _tools,
        )

        return flow {
            emit(repository.createChat(request))
        }
    }
}
