package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DeleteProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteProfileOperationDeserializer : HttpDeserializer.NonStreaming<DeleteProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteProfileResponse {
        // Non-2xx responses go to throwDeleteProfileError, which never returns, so the builder
        // below only sees successful responses.
        if (!call.response.status.isSuccess()) {
            throwDeleteProfileError(context, call, payload)
        }

        val builder = DeleteProfileResponse.Builder()
        // With no body, every builder field stays unset.
        if (payload != null) {
            deserializeDeleteProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
