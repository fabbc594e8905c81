/*
 * Builds the GET request that fetches one profile resource association. The encoded id goes after
 * the fixed segment "profileresourceassociation" in the path, and there is no body or query. For
 * id "rpr-7" the path is /profileresourceassociation/rpr-7.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileResourceAssociationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetProfileResourceAssociationOperationSerializer : HttpSerializer.NonStreaming<GetProfileResourceAssociationRequest> {
    override fun serialize(context: ExecutionContext, input: GetProfileResourceAssociationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null id cannot form the path, so it fails with IllegalArgumentException naming the
            // field instead of producing a malformed URL.
            requireNotNull(input.profileResourceAssociationId) { "profileResourceAssociationId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profileresourceassociation"))
                add(PercentEncoding.SmithyLabel.encode(input.profileResourceAssociationId))
            }
        }
        return builder
    }
}
