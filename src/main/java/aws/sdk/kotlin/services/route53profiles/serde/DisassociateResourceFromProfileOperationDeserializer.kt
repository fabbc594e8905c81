package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.DisassociateResourceFromProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DisassociateResourceFromProfileOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateResourceFromProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateResourceFromProfileResponse {
        val response = call.response
        // throwDisassociateResourceFromProfileError returns Nothing, so an error status never
        // reaches the builder below.
        if (!response.status.isSuccess()) throwDisassociateResourceFromProfileError(context, call, payload)

        val builder = DisassociateResourceFromProfileResponse.Builder()
        // A null payload leaves profileResourceAssociation unset, and correctErrors still runs
        // before build().
        if (payload != null) {
            deserializeDisassociateResourceFromProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
