/*
 * Turns the HTTP reply for fetching one profile association into either a
 * GetProfileAssociationResponse or a thrown exception. The status is checked first. A failed
 * status goes to the throwing routine, which reads the error code and maps it to a typed
 * exception. A successful reply has its JSON body read into the response builder.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileAssociationResponse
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

internal class GetProfileAssociationOperationDeserializer : HttpDeserializer.NonStreaming<GetProfileAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProfileAssociationResponse {
        val response = call.response
        // On a non-success status the error routine throws, so an error body is never parsed as if
        // it were a success body.
        if (!response.status.isSuccess()) throwGetProfileAssociationError(context, call, payload)
        val builder = GetProfileAssociationResponse.Builder()
        // A null payload leaves the builder empty, and the response is still built from it.
        if (payload != null) deserializeGetProfileAssociationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Returns Nothing because every path ends in a throw. The exception type is chosen from the code
 * that RestJsonErrorDeserializer reads from the headers and payload.
 */
internal fun throwGetProfileAssociationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so the response is rebuilt around those bytes
    // and the per-error deserializers below receive a call that carries them.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, the parse failure becomes the cause of a
        // generic service exception, and metadata is attached with no error details.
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
            // Any code not matched above falls back to the base service exception with the
            // server's message.
            val baseErr = Route53ProfilesException(errorDetails.message)
            setAseErrorMetadata(baseErr, wrappedResponse, errorDetails)
            throw baseErr
        }
    }
}

internal fun deserializeGetProfileAssociationOperationBody(builder: GetProfileAssociationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROFILEASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEASSOCIATION_DESCRIPTOR)
    }
    // Each field is matched by its descriptor index. findNextFieldIndex returns null at the end of
    // the object, which ends the loop, and unknown fields are skipped. For example,
    // {"ProfileAssociation":{...},"Other":1} sets profileAssociation and skips Other.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PROFILEASSOCIATION_DESCRIPTOR.index -> builder.profileAssociation = deserializeProfileAssociationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
