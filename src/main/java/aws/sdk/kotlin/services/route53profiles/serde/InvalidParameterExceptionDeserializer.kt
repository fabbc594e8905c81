/*
 * Converts a restJson1 error body into an InvalidParameterException. This is the type the
 * GetProfileResourceAssociation error dispatcher chooses for the code "InvalidParameterException".
 * The class creates a builder, fills it from a non-null body through
 * deserializeInvalidParameterExceptionError, runs correctErrors and returns the built exception.
 * Only the payload argument is used.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.InvalidParameterException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvalidParameterExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidParameterException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidParameterException {
        val builder = InvalidParameterException.Builder()
        if (payload != null) {
            deserializeInvalidParameterExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun deserializeInvalidParameterExceptionError(builder: InvalidParameterException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are created again on every call. The JSON key "Message", with a capital M,
    // is the only member recognized. Other members are skipped, and a null from findNextFieldIndex
    // ends the loop.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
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
