/*
 * Converts the HTTP reply for fetching a profile into a GetProfileResponse or throws a typed
 * exception. Error statuses are handled before any body parsing. They go to a routine that reads
 * the restJson1 error code and picks a matching exception. On success, only the Profile member of
 * the JSON body is copied into the builder.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileResponse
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

internal class GetProfileOperationDeserializer : HttpDeserializer.NonStreaming<GetProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProfileResponse {
        val response = call.response
        // This check must come first, because an error body has a different shape from the success
        // body.
        if (!response.status.isSuccess()) throwGetProfileError(context, call, payload)
        val builder = GetProfileResponse.Builder()
        // With no payload, the builder keeps its defaults and is still built.
        if (payload != null) deserializeGetProfileOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns. Every branch throws. The branch is chosen by the code that
 * RestJsonErrorDeserializer extracts, and error metadata is attached before each throw.
 */
internal fun throwGetProfileError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload bytes so the specific exception
    // deserializers below get a call carrying that body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error envelope still yields a service exception, with the parse failure
        // as its cause and null error details in the metadata.
        val err = Route53ProfilesException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    when (errorDetails.code) {
        "ThrottlingException" -> {
            val err = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "AccessDeniedException" -> {
            val err = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ValidationException" -> {
            val err = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            // Any code not listed above ends here, as the base service exception carrying the
            // server's message.
            val baseErr = Route53ProfilesException(errorDetails.message)
            setAseErrorMetadata(baseErr, wrappedResponse, errorDetails)
            throw baseErr
        }
    }
}

internal fun deserializeGetProfileOperationBody(builder: GetProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Profile"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILE_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object, and any
    // unknown member is skipped. For example, {"Profile":{...},"Extra":true} sets profile and
    // ignores Extra.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PROFILE_DESCRIPTOR.index -> builder.profile = deserializeProfileDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
