// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * Marks the model builders as one DSL, so an inner builder block can't reach an outer one.
 */
@DslMarker
public annotation class SdkDsl

/**
 * Base of every service error. setAseErrorMetadata fills the code, request id and response.
 */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor() : this(null, null)
    public constructor(message: String?) : this(message, null)

    public var errorCode: String? = null
        internal set

    public var requestId: String? = null
        internal set

    public var response: HttpResponse? = null
        internal set
}
