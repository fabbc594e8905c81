/*
 * Builds the HTTP request that deletes a profile: the serializer sets the DELETE method and a
 * two-segment path made of a fixed "profile" segment followed by the request's profileId. It sets
 * no body or query.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DeleteProfileRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteProfileOperationSerializer : HttpSerializer.NonStreaming<DeleteProfileRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The id is part of the path, so a null profileId makes requireNotNull throw
            // IllegalArgumentException before any segment is added.
            requireNotNull(input.profileId) { "profileId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profile"))
                // For example, profileId "rp-1" gives the path /profile/rp-1.
                add(PercentEncoding.SmithyLabel.encode(input.profileId))
            }
        }
        return builder
    }
}
