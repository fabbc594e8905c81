package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.InvalidParameterException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Chosen by the error dispatch for the code "InvalidParameterException"; it reads the body only,
 * never the status.
 */
internal class InvalidParameterExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidParameterException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidParameterException {
        val response = call.response
        val builder = InvalidParameterException.Builder()
        if (payload != null) {
            deserializeInvalidParameterExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
