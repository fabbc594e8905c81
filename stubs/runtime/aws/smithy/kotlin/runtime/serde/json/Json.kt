// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use. JSON is read and written by jackson-core's streaming API.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

/** The field's name in a JSON object. */
public class JsonSerialName(public val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String get() = (trait as JsonSerialName).name

private val factory = JsonFactory()

/**
 * Writes one JSON document; nested structs and lists go into the same stream.
 */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val buffer = ByteArrayOutputStream()
    private val generator = factory.createGenerator(buffer)

    override fun beginStruct(): StructSerializer = apply { generator.writeStartObject() }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.serialName, value)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        value.serialize(this)
    }

    override fun endStruct() {
        generator.writeEndObject()
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return buffer.toByteArray()
    }
}

/**
 * Reads one JSON document; a nested struct is read from the same stream, where its field stands.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)

    override fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        check(parser.nextToken() == JsonToken.START_OBJECT) { "expected a JSON object" }
        return object : FieldIterator {
            override fun findNextFieldIndex(): Int? {
                if (parser.nextToken() == JsonToken.END_OBJECT) return null
                val name = parser.currentName()
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: descriptor.fields.size
            }

            override fun skipValue() {
                parser.nextToken()
                parser.skipChildren()
            }

            override fun deserializeString(): String {
                check(parser.nextToken() == JsonToken.VALUE_STRING) { "expected a JSON string" }
                return parser.text
            }
        }
    }
}
