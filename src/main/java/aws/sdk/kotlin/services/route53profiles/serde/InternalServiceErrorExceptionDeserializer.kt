/*
 * Builds an InternalServiceErrorException from a restJson1 error body. The class creates a
 * builder, fills it through deserializeInternalServiceErrorExceptionError when a body is present,
 * then calls correctErrors and build. The helper reads only the "Message" member. The context and
 * call arguments are not read here.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.InternalServiceErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InternalServiceErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServiceErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServiceErrorException {
        val builder = InternalServiceErrorException.Builder()
        if (payload != null) {
            deserializeInternalServiceErrorExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun deserializeInternalServiceErrorExceptionError(builder: InternalServiceErrorException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // Fields are visited in whatever order they appear. "Message" sets the builder's message, any
    // other member is skipped whole, and a null index means the object has ended. With
    // {"Message":"boom","Code":1} the message becomes "boom" and Code is ignored.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
