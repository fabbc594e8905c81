package aws.sdk.kotlin.services.route53profiles.model

/**
 * Base of every error the profiles service returns; an error code it doesn't model arrives as this
 * class itself.
 */
public open class Route53ProfilesException : aws.smithy.kotlin.runtime.ServiceException {
    public constructor() : super()

    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
