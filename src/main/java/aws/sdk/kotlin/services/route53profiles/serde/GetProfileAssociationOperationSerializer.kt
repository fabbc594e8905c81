/*
 * Builds the HTTP GET request that fetches one profile association, with its identifier as the
 * only variable path segment and no body. For an id of "a1" the path is /profileassociation/a1.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileAssociationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetProfileAssociationOperationSerializer : HttpSerializer.NonStreaming<GetProfileAssociationRequest> {
    override fun serialize(context: ExecutionContext, input: GetProfileAssociationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Fails with IllegalArgumentException before the path is built, so a null id never
            // produces a request to the bare /profileassociation path.
            requireNotNull(input.profileAssociationId) { "profileAssociationId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profileassociation"))
                add(PercentEncoding.SmithyLabel.encode(input.profileAssociationId))
            }
        }

        return builder
    }
}
