/*
 * Turns the HTTP response of a profile deletion into a DeleteProfileResponse, or throws a
 * Route53ProfilesException. deserialize checks the status first, and any non-success status goes
 * to throwDeleteProfileError, which parses the restJson1 error code and picks a matching exception
 * deserializer. On success, a non-null payload is read by deserializeDeleteProfileOperationBody,
 * which fills only the builder's profile. correctErrors then runs before build.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DeleteProfileResponse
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

internal class DeleteProfileOperationDeserializer : HttpDeserializer.NonStreaming<DeleteProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteProfileResponse {
        // throwDeleteProfileError returns Nothing, so the code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) {
            throwDeleteProfileError(context, call, payload)
        }

        val builder = DeleteProfileResponse.Builder()
        // A null payload leaves the builder as it is, and correctErrors and build still run.
        if (payload != null) {
            deserializeDeleteProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteProfileError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to the response and the call is copied with that response, so the
    // per-error deserializers receive a response that carries the body.
    val messageWithErrorPayload = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = messageWithErrorPayload)
    val errorDetails = try {
        // If parsing throws, the failure becomes the cause of a generic exception, and its
        // metadata is set with null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val errorException = Route53ProfilesException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(errorException, wrappedCall.response, null)
        throw errorException
    }
    // Unknown error codes fall back to the generic service exception
    val exception: Route53ProfilesException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53ProfilesException(errorDetails.message)
    }
    // As an example, code "ConflictException" yields the ConflictExceptionDeserializer result, and
    // an unlisted code yields a plain exception with the parsed message. Either way, metadata
    // comes from the response with the payload attached.
    setAseErrorMetadata(exception, messageWithErrorPayload, errorDetails)
    throw exception
}

internal fun deserializeDeleteProfileOperationBody(builder: DeleteProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct,  JsonSerialName("Profile"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped rather than failing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested struct is read by deserializeProfileDocument from the same
                // deserializer. A repeated Profile key overwrites the earlier value.
                PROFILE_DESCRIPTOR.index -> builder.profile = deserializeProfileDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
