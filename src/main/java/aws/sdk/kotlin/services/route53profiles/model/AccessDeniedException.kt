/*
 * Error type that holds only an optional message, which build() hands to the
 * Route53ProfilesException constructor.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class AccessDeniedException private constructor(builder: Builder) : Route53ProfilesException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The service's message.
         */
        public var message: kotlin.String? = null

        /**
         * Internal, so builders can come only from code in this module.
         */
        internal constructor()

        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder = this
    }
}
