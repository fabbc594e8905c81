package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileAssociationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetProfileAssociationOperationDeserializer : HttpDeserializer.NonStreaming<GetProfileAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProfileAssociationResponse {
        val response = call.response
        // Any non-2xx status ends here; the error helper returns Nothing, so it always throws.
        if (!response.status.isSuccess()) throwGetProfileAssociationError(context, call, payload)
        val builder = GetProfileAssociationResponse.Builder()
        // A null body leaves the builder empty, yet correctErrors still runs before build.
        if (payload != null) deserializeGetProfileAssociationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
