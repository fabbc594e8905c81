/*
 * Converts the HTTP response of removing a resource from a profile into a
 * DisassociateResourceFromProfileResponse or a thrown exception. The deserializer checks the
 * status and sends error responses to throwDisassociateResourceFromProfileError, which parses the
 * restJson1 error code and builds a typed exception. Successful responses are read by
 * deserializeDisassociateResourceFromProfileOperationBody into a builder that is then corrected
 * and built.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DisassociateResourceFromProfileResponse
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

class DisassociateResourceFromProfileOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateResourceFromProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateResourceFromProfileResponse {
        val response = call.response
        // The error function's return type is Nothing, so control continues past this line only
        // for success statuses.
        if (!response.status.isSuccess()) throwDisassociateResourceFromProfileError(context, call, payload)

        val builder = DisassociateResourceFromProfileResponse.Builder()
        // An absent body still produces a response, with profileResourceAssociation left unset.
        if (payload != null) {
            deserializeDisassociateResourceFromProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDisassociateResourceFromProfileError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The copied call carries the payload with its response, and it is what the typed
    // deserializers and the metadata step receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // When the error itself cannot be parsed, the parse failure becomes the cause of a generic
    // Route53ProfilesException. That exception's metadata comes from the response, with null error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw Route53ProfilesException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Eight error codes are recognised here, ConflictException and InternalServiceErrorException
    // among them. An unrecognised code yields a generic Route53ProfilesException with the parsed
    // message.
    val ex = when(errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53ProfilesException(errorDetails.message)
    }

    // Error metadata is set on the chosen exception just before it is thrown, as on the
    // parse-failure path.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDisassociateResourceFromProfileOperationBody(builder: DisassociateResourceFromProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROFILERESOURCEASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileResourceAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILERESOURCEASSOCIATION_DESCRIPTOR)
    }

    // Loops over the fields of the top-level object. The ProfileResourceAssociation key is decoded
    // by deserializeProfileResourceAssociationDocument, reading from the same deserializer; any
    // other key's value is skipped, and a null index means the object is exhausted. With
    // {"Other":true,"ProfileResourceAssociation":{...}}, the first key is skipped and the second
    // fills the builder, whatever order they appear in.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                PROFILERESOURCEASSOCIATION_DESCRIPTOR.index -> builder.profileResourceAssociation = deserializeProfileResourceAssociationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
