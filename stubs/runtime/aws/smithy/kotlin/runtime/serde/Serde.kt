// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { String, List, Struct }

/** Something a format knows of a field, such as its name on the wire. */
public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, public val trait: FieldTrait) {
    /** The field's place in its object's descriptor, set when the descriptor is built. */
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields)
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public interface Serializer {
    public fun beginStruct(): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

public interface ListSerializer {
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct().apply(block).endStruct()
}

public fun <T> asSdkSerializable(value: T, serialize: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serialize(it, value) }

public interface Deserializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
}

/**
 * Walks one object's fields. findNextFieldIndex gives the next field's descriptor index, an index
 * past the descriptor's fields for a field it doesn't name, or null at the object's end.
 */
public interface FieldIterator {
    public fun findNextFieldIndex(): Int?
    public fun skipValue()
    public fun deserializeString(): String
}

public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    beginStruct(descriptor).block()
