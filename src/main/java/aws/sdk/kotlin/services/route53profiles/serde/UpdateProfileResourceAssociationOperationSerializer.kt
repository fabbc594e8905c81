/*
 * Builds the HTTP request for the UpdateProfileResourceAssociation operation. The serializer class
 * sets the method and a path carrying the association id, then calls
 * serializeUpdateProfileResourceAssociationOperationBody to write the optional fields as a JSON
 * object and attaches those bytes as the body.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.UpdateProfileResourceAssociationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateProfileResourceAssociationOperationSerializer : HttpSerializer.NonStreaming<UpdateProfileResourceAssociationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateProfileResourceAssociationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH

        builder.url {
            // A null id fails here with IllegalArgumentException before any path segment is added,
            // since the id is part of the URI.
            require(input.profileResourceAssociationId != null) { "profileResourceAssociationId is bound to the URI and must not be null" }
            path.encodedSegments {
                // The path becomes profileresourceassociation followed by the id, which goes
                // through label encoding as its own segment.
                add(PercentEncoding.Path.encode("profileresourceassociation"))
                add(PercentEncoding.SmithyLabel.encode(input.profileResourceAssociationId))
            }
        }

        val payload = serializeUpdateProfileResourceAssociationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present and adds application/json only
            // when absent.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Null members are left out of the JSON object: with name set to "a" and resourceProperties null,
 * the body is {"Name":"a"}. ResourceProperties is written as a JSON string, not a nested object.
 */
private fun serializeUpdateProfileResourceAssociationOperationBody(context: ExecutionContext, input: UpdateProfileResourceAssociationRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val RESOURCE_PROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(RESOURCE_PROPERTIES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.resourceProperties?.let { field(RESOURCE_PROPERTIES_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
