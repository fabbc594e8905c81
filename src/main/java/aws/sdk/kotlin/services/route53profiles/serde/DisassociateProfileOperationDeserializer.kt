/*
 * Turns the HTTP response of a profile disassociation into either a DisassociateProfileResponse or
 * a thrown exception. The deserializer checks the status first. On failure,
 * throwDisassociateProfileError maps the restJson1 error code to a typed exception. On success,
 * deserializeDisassociateProfileOperationBody fills a response builder from the JSON body.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DisassociateProfileResponse
import aws.sdk.kotlin.services.route53profiles.model.Route53ProfilesException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DisassociateProfileOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateProfileResponse {
        val response = call.response
        // throwDisassociateProfileError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwDisassociateProfileError(context, call, payload)

        val builder = DisassociateProfileResponse.Builder()
        // A null payload does not fail: profileAssociation stays unset, and the builder is still
        // corrected and built.
        if (payload != null) {
            deserializeDisassociateProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDisassociateProfileError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The payload is attached to a copy of the response, so the error deserializers below and the
    // metadata step get the response together with its payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the response cannot be parsed as a restJson1 error, a generic Route53ProfilesException is
    // thrown with the parse failure as its cause. Its metadata comes from the response alone,
    // since no error details exist.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw Route53ProfilesException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Six known error codes each select their own deserializer. Any other code falls back to a
    // generic Route53ProfilesException that carries the parsed error message.
    val ex = when(errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53ProfilesException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen before it is thrown, so both ways out
    // of this function carry the response's error metadata.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDisassociateProfileOperationBody(builder: DisassociateProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROFILEASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEASSOCIATION_DESCRIPTOR)
    }

    // Reads the top-level JSON object one field at a time: ProfileAssociation goes to its document
    // deserializer on the same deserializer, unknown keys are skipped, and a null index ends the
    // loop. For {"ProfileAssociation":{...},"Extra":1}, the first key sets the builder, "Extra" is
    // skipped, and then the loop exits.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                PROFILEASSOCIATION_DESCRIPTOR.index -> builder.profileAssociation = deserializeProfileAssociationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
