// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * What a service error reply says of itself.
 */
public data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/**
 * The same response, carrying a body that was already read.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload ?: ByteArray(0)))

public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    exception.errorCode = errorDetails?.code
    exception.requestId = errorDetails?.requestId
}
