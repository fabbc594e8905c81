/*
 * Builds the HTTP request for creating a profile: a POST to the fixed path "/profile" with a JSON
 * object as its body. The serializer class sets the method and path, then calls
 * serializeCreateProfileOperationBody, which writes the ClientToken, Name and Tags fields and
 * returns the bytes used as the request body.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.CreateProfileRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateProfileOperationSerializer : HttpSerializer.NonStreaming<CreateProfileRequest> {
    override fun serialize(context: ExecutionContext, input: CreateProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/profile"
        }
        val payload = serializeCreateProfileOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is added only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateProfileOperationBody(context: ExecutionContext, input: CreateProfileRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String,  JsonSerialName("ClientToken"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String,  JsonSerialName("Name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List,  JsonSerialName("Tags"))
    // The object descriptor lists the three field descriptors in the order ClientToken, Name,
    // Tags, and they are rebuilt on every call.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A token is generated when the caller didn't supply one
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // A null name leaves the Name key out of the JSON instead of writing null.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // A null tags list omits the Tags key, while an empty list still produces an empty JSON
        // array.
        input.tags?.let { tags ->
            listField(TAGS_DESCRIPTOR) {
                for(tag in tags) {
                    // Each tag is encoded by serializeTagDocument, in list order.
                    serializeSdkSerializable(asSdkSerializable(tag, ::serializeTagDocument))
                }
            }
        }
    }
    // ClientToken is written unconditionally, so the resulting object always has at least one key.
    return serializer.toByteArray()
}
