/*
 * Converts a ModerationRequest to and from a JSON object with a single "input" field whose value
 * is a string or a string array. Encoding picks the form from the Input variant. Decoding reads
 * the raw JSON value and picks the variant from its shape, so both variants round-trip under the
 * same field.
 */
package dev.bradarex.ai_client.models.moderation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

object ModerationRequestSerializer : KSerializer<ModerationRequest> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ModerationRequest") {
        // Declared as String, yet serialize also writes a list under this index 0.
        element<String>("input")
    }

    override fun serialize(encoder: Encoder, value: ModerationRequest) {
        val composite = encoder.beginStructure(descriptor)
        when (val input = value.input) {
            is Input.Single -> composite.encodeStringElement(descriptor, 0, input.value)
            is Input.Multiple -> composite.encodeSerializableElement(
                descriptor, 0, ListSerializer(String.serializer()), input.values
            )
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ModerationRequest {
        val composite = decoder.beginStructure(descriptor)
        val index = composite.decodeElementIndex(descriptor)
        lateinit var input: Input

        // "input" is either a single string or a list of strings
        when (index) {
            0 -> {
                // Reading a JsonElement requires a JSON decoder; it lets the value's shape choose
                // the variant below.
                val element = composite.decodeSerializableElement(descriptor, 0, JsonElement.serializer())
                input = if (element is JsonArray) {
                    // Each array item must be a JSON primitive; ["a","b"] becomes
                    // Multiple(["a","b"]).
                    Input.Multiple(element.map { it.jsonPrimitive.content })
                } else {
                    Input.Single(element.jsonPrimitive.content)
                }
            }
        }

        composite.endStructure(descriptor)
        return ModerationRequest(input)
    }
}
