package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DisassociateProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DisassociateProfileOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateProfileResponse {
        val response = call.response
        // throwDisassociateProfileError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwDisassociateProfileError(context, call, payload)

        val builder = DisassociateProfileResponse.Builder()
        // With a null payload every field stays unset, and correctErrors still runs before
        // build().
        if (payload != null) {
            deserializeDisassociateProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
