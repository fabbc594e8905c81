/*
 * Builds the HTTP DELETE request that removes a resource's association from a profile, with both
 * identifiers in the URL path and no body. The path is
 * /profileresourceassociation/profileid/{profileId}/resourcearn/{resourceArn}, so for a profileId
 * of "p1" the third segment is "p1".
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DisassociateResourceFromProfileRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DisassociateResourceFromProfileOperationSerializer :
    HttpSerializer.NonStreaming<DisassociateResourceFromProfileRequest> {
    override fun serialize(context: ExecutionContext, input: DisassociateResourceFromProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Both checks run before any segment is added. A missing identifier therefore fails
            // with IllegalArgumentException rather than producing a path with a segment missing.
            requireNotNull(input.profileId) { "profileId is bound to the URI and must not be null" }
            requireNotNull(input.resourceArn) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profileresourceassociation"))
                add(PercentEncoding.Path.encode("profileid"))
                // Values supplied by the caller use label encoding, while the fixed words around
                // them use plain path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.profileId))
                add(PercentEncoding.Path.encode("resourcearn"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
        }

        return builder
    }
}
