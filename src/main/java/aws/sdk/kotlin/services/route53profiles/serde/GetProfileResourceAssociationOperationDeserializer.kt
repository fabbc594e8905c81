package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.GetProfileResourceAssociationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetProfileResourceAssociationOperationDeserializer : HttpDeserializer.NonStreaming<GetProfileResourceAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProfileResourceAssociationResponse {
        val response = call.response

        // A non-success status always throws here, so the builder below only ever sees a success
        // body.
        if (!response.status.isSuccess()) throwGetProfileResourceAssociationError(context, call, payload)

        val builder = GetProfileResourceAssociationResponse.Builder()
        // A null payload leaves every response field unset rather than failing.
        if (payload != null) {
            deserializeGetProfileResourceAssociationOperationBody(builder, payload)
        }

        // Runs after body parsing so it sees whatever fields the body set.
        builder.correctErrors()

        return builder.build()
    }
}
