package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.InvalidNextTokenException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidNextTokenExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidNextTokenException> {
    /**
     * Fills the exception from the error body alone. A null payload leaves the message unset.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidNextTokenException {
        val response = call.response
        val builder = InvalidNextTokenException.Builder()
        if (payload != null) {
            deserializeInvalidNextTokenExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
