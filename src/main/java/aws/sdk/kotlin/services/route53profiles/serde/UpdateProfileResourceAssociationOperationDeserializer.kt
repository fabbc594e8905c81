/*
 * Turns the HTTP response of the UpdateProfileResourceAssociation operation into either a response
 * object or a thrown exception. A non-success status goes to
 * throwUpdateProfileResourceAssociationError, which reads the restJson1 error code and picks a
 * matching exception deserializer. A success status parses the JSON body into a builder through
 * deserializeUpdateProfileResourceAssociationOperationBody, which hands the
 * ProfileResourceAssociation member to deserializeProfileResourceAssociationDocument.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.Route53ProfilesException
import aws.sdk.kotlin.services.route53profiles.model.UpdateProfileResourceAssociationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class UpdateProfileResourceAssociationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateProfileResourceAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateProfileResourceAssociationResponse {
        val response = call.response
        // throwUpdateProfileResourceAssociationError returns Nothing, so on any non-success status
        // the lines below never run.
        if (!response.status.isSuccess()) throwUpdateProfileResourceAssociationError(context, call, payload)
        val builder = UpdateProfileResourceAssociationResponse.Builder()
        // A null payload leaves profileResourceAssociation unset rather than failing.
        if (payload != null) deserializeUpdateProfileResourceAssociationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateProfileResourceAssociationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes were already read, so the response is rebuilt around them and the call
    // copied, letting each exception deserializer and the error metadata see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // An unparseable error body is reported as a generic service exception
    val errorDetails = try {
        // Extracts the error code and message from the original headers and payload, and any
        // exception here goes to the catch below.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw Route53ProfilesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Chooses the exception type by exact code match, so "ThrottlingException" is parsed by
    // ThrottlingExceptionDeserializer, while an unlisted code yields a plain
    // Route53ProfilesException holding only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53ProfilesException(errorDetails.message)
    }
    // Unlike the parse-failure path, which passes null, this attaches the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateProfileResourceAssociationOperationBody(builder: UpdateProfileResourceAssociationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val profileResourceAssociationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileResourceAssociation"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(profileResourceAssociationDescriptor)
    }

    // Reads fields until findNextFieldIndex returns null at the end of the object, and skipValue
    // steps over unknown members so extra fields do not stop parsing.
    deserializer.deserializeStruct(objDescriptor) {
        while (true) {
            when (findNextFieldIndex()) {
                profileResourceAssociationDescriptor.index -> builder.profileResourceAssociation = deserializeProfileResourceAssociationDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
}
