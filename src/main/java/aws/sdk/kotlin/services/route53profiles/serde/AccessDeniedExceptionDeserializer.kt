package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val response = call.response
        val builder = AccessDeniedException.Builder()
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
