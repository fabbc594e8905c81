package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetProfileOperationDeserializer : HttpDeserializer.NonStreaming<GetProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProfileResponse {
        val response = call.response
        // A non-2xx status never returns normally, because throwGetProfileError always throws.
        if (!response.status.isSuccess()) throwGetProfileError(context, call, payload)
        val builder = GetProfileResponse.Builder()
        // With no body the builder stays empty, but correctErrors is still applied.
        if (payload != null) deserializeGetProfileOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
