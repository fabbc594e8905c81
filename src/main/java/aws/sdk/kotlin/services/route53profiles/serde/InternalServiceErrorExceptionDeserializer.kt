package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.InternalServiceErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InternalServiceErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServiceErrorException> {
    /**
     * Builds the exception from the body only; status and headers are not read.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServiceErrorException {
        val response = call.response
        val builder = InternalServiceErrorException.Builder()
        // With no payload the exception has no message.
        if (payload != null) {
            deserializeInternalServiceErrorExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
