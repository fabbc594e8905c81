/*
 * Turns the HTTP reply of the create-profile operation into a CreateProfileResponse or throws a
 * service exception. For a 2xx reply, only the body's Profile member is read into the response
 * builder. Any other reply goes to throwCreateProfileError, which parses the restJson1 error
 * envelope and picks a modelled exception by its code, or falls back to the generic
 * Route53ProfilesException. It then attaches the reply's metadata before throwing.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.CreateProfileResponse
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

internal class CreateProfileOperationDeserializer : HttpDeserializer.NonStreaming<CreateProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateProfileResponse {
        val response = call.response
        // throwCreateProfileError returns Nothing, so the lines below run only for a status from
        // 200 through 299; a 404, for example, never reaches the builder.
        if (!response.status.isSuccess()) throwCreateProfileError(context, call, payload)
        val builder = CreateProfileResponse.Builder()
        // A null payload skips parsing, so the response keeps the builder's starting values and no
        // profile is read.
        if (payload != null) deserializeCreateProfileOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateProfileError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body was already consumed into payload, so the response is rebuilt around those bytes;
    // the chosen per-code deserializer and the exception's response metadata both see the error
    // body.
    val messageWithErrorPayload = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = messageWithErrorPayload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that can't be parsed, such as one that isn't JSON, still yields a
        // Route53ProfilesException, with the parse failure as its cause and the response attached
        // but no code or request id.
        val errorException = Route53ProfilesException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(errorException, wrappedCall.response, null)
        throw errorException
    }
    // Unknown error codes fall back to the generic service exception
    val exception: Route53ProfilesException = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53ProfilesException(errorDetails.message)
    }
    setAseErrorMetadata(exception, messageWithErrorPayload, errorDetails)
    throw exception
}

internal fun deserializeCreateProfileOperationBody(builder: CreateProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct,  JsonSerialName("Profile"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads member by member until findNextFieldIndex gives null at the object's end; any
        // member other than Profile is skipped rather than failing the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PROFILE_DESCRIPTOR.index -> builder.profile = deserializeProfileDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
