/*
 * Builds the HTTP request that removes a profile's association with a resource. It uses the DELETE
 * method and a five-segment path that interleaves three fixed segments with the profileId and
 * resourceId values, and it sets no body.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DisassociateProfileRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DisassociateProfileOperationSerializer : HttpSerializer.NonStreaming<DisassociateProfileRequest> {
    override fun serialize(context: ExecutionContext, input: DisassociateProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Both ids sit in the path, so if either is null, requireNotNull throws
            // IllegalArgumentException before the URL is built.
            requireNotNull(input.profileId) { "profileId is bound to the URI and must not be null" }
            requireNotNull(input.resourceId) { "resourceId is bound to the URI and must not be null" }
            // The segment order is fixed: for profileId "p1" and resourceId "r1", the path is
            // /profileassociation/Profileid/p1/resourceid/r1.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profileassociation"))
                add(PercentEncoding.Path.encode("Profileid"))
                add(PercentEncoding.SmithyLabel.encode(input.profileId))
                add(PercentEncoding.Path.encode("resourceid"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceId))
            }
        }
        return builder
    }
}
