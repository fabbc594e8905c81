// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public object RestJsonErrorDeserializer {
    private val MEMBERS = listOf("code", "__type", "message", "Message")

    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's code or __type; only
     * the part after any '#' and before any ':' is kept. A body that is not JSON throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val values = arrayOfNulls<String>(MEMBERS.size)
        if (payload != null) {
            val descriptors = MEMBERS.map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val objDescriptor = SdkObjectDescriptor.build { descriptors.forEach { field(it) } }
            JsonDeserializer(payload).deserializeStruct(objDescriptor) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    if (index < values.size) values[index] = deserializeString() else skipValue()
                }
            }
        }
        val code = headers["X-Amzn-ErrorType"] ?: values[0] ?: values[1]
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), values[2] ?: values[3], headers["X-Amzn-RequestId"])
    }
}
