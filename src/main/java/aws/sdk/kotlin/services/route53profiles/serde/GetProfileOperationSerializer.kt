/*
 * Builds the HTTP request that fetches one profile. It is a GET whose path is the fixed segment
 * "profile" followed by the encoded profileId, with no body or query. For profileId "rp-1" the
 * path is /profile/rp-1.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetProfileOperationSerializer : HttpSerializer.NonStreaming<GetProfileRequest> {
    override fun serialize(context: ExecutionContext, input: GetProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The id is the only path label, so a null id fails here with IllegalArgumentException
            // before any request is built.
            requireNotNull(input.profileId) { "profileId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profile"))
                add(PercentEncoding.SmithyLabel.encode(input.profileId))
            }
        }
        return builder
    }
}
