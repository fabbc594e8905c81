package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.CreateProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateProfileOperationDeserializer : HttpDeserializer.NonStreaming<CreateProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateProfileResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateProfileError(context, call, payload)
        val builder = CreateProfileResponse.Builder()
        if (payload != null) deserializeCreateProfileOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
