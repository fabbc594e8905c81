package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val response = call.response
        val builder = ConflictException.Builder()
        if (payload != null) {
            deserializeConflictExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
