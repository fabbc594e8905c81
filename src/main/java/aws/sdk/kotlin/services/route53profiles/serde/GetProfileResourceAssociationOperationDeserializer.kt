/*
 * Turns the HTTP response of the GetProfileResourceAssociation call into either a response object
 * or a thrown service exception. The deserializer class checks the status first. A failure goes to
 * throwGetProfileResourceAssociationError, which reads the restJson1 error code and picks a
 * matching exception deserializer. A success fills a builder from the JSON body through
 * deserializeGetProfileResourceAssociationOperationBody. A missing body yields a response whose
 * fields were never set.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileResourceAssociationResponse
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

class GetProfileResourceAssociationOperationDeserializer : HttpDeserializer.NonStreaming<GetProfileResourceAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProfileResourceAssociationResponse {
        val response = call.response

        // The throwing function returns Nothing, so the code below is never reached on any
        // non-success status.
        if (!response.status.isSuccess()) throwGetProfileResourceAssociationError(context, call, payload)

        val builder = GetProfileResourceAssociationResponse.Builder()
        if (payload != null) {
            deserializeGetProfileResourceAssociationOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwGetProfileResourceAssociationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached again to the response, so the per-error deserializers and the
    // metadata step read the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed becomes a generic service exception with the parse
        // failure as its cause. Null is passed as details because none were read.
        throw Route53ProfilesException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Any code outside these five, including a missing one, falls through to a generic exception
    // that holds only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53ProfilesException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetProfileResourceAssociationOperationBody(builder: GetProfileResourceAssociationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val PROFILERESOURCEASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileResourceAssociation"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILERESOURCEASSOCIATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The association object is parsed by a nested-struct helper that shares this
                // deserializer. Unknown top-level fields are skipped, and a null from
                // findNextFieldIndex ends the object.
                PROFILERESOURCEASSOCIATION_DESCRIPTOR.index -> builder.profileResourceAssociation = deserializeProfileResourceAssociationDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
