/*
 * Immutable request value for disassociating a resource from a profile, holding two optional
 * strings: a profile ID and a resource ARN. Instances come only from the nested Builder. The
 * companion invoke runs a configuration block on a fresh Builder and then builds it. copy first
 * loads an existing instance into a Builder, so the block overrides only the fields it sets.
 * Equality, hashing and toString all cover both fields, and a null field hashes to 0.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class DisassociateResourceFromProfileRequest private constructor(builder: Builder) {
    /**
     * The ID of the profile.
     */
    public val profileId: kotlin.String? = builder.profileId

    /**
     * The Amazon Resource Name (ARN) of the resource.
     */
    public val resourceArn: kotlin.String? = builder.resourceArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateResourceFromProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DisassociateResourceFromProfileRequest(")
        append("profileId=$profileId,")
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = profileId?.hashCode() ?: 0
        // The fields are combined with the usual 31 multiplier. With both fields null the result
        // is 0, and with only resourceArn set it is just that string's hash.
        result = 31 * result + (resourceArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DisassociateResourceFromProfileRequest

        if (profileId != other.profileId) return false
        if (resourceArn != other.resourceArn) return false

        return true
    }

    /**
     * With the default empty block, the result is a new instance equal to this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DisassociateResourceFromProfileRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the profile.
         */
        public var profileId: kotlin.String? = null

        /**
         * The Amazon Resource Name (ARN) of the resource.
         */
        public var resourceArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DisassociateResourceFromProfileRequest) : this() {
            this.profileId = x.profileId
            this.resourceArn = x.resourceArn
        }

        @kotlin.PublishedApi
        internal fun build(): DisassociateResourceFromProfileRequest = DisassociateResourceFromProfileRequest(this)

        // Returns the builder unchanged, because neither field gets a default or correction here.
        internal fun correctErrors(): Builder = this
    }
}
