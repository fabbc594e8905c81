// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

public fun interface IdempotencyTokenProvider {
    public fun generateToken(): String
}

/**
 * Gives a fresh random token on each call.
 */
public val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = IdempotencyTokenProvider { UUID.randomUUID().toString() }
