/*
 * Immutable request naming a profile ID and a resource ID, both optional. It is built through a
 * Builder, which the companion invoke and copy fill before calling build().
 */
package aws.sdk.kotlin.services.route53profiles.model

public class DisassociateProfileRequest private constructor(builder: Builder) {
    /**
     * The ID of the profile.
     */
    public val profileId: kotlin.String? = builder.profileId

    /**
     * The ID of the resource.
     */
    public val resourceId: kotlin.String? = builder.resourceId

    public companion object {
        /**
         * The block runs on a fresh Builder whose fields start as null, so any field the block
         * leaves unset is null in the request.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DisassociateProfileRequest(")
        append("profileId=$profileId,")
        append("resourceId=$resourceId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = profileId?.hashCode() ?: 0
        // With profileId "a" and resourceId "b" the hash is 31*97+98 = 3105; swapping them gives
        // 31*98+97 = 3135, so field order matters.
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A null or an object of a different class is unequal at once, before any field is
        // compared.
        if (other == null || this::class != other::class) return false

        other as DisassociateProfileRequest

        if (profileId != other.profileId) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DisassociateProfileRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the profile.
         */
        public var profileId: kotlin.String? = null

        /**
         * The ID of the resource.
         */
        public var resourceId: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DisassociateProfileRequest) : this() {
            this.profileId = x.profileId
            // Because both IDs are copied, copy { resourceId = "r2" } keeps the original
            // profileId.
            this.resourceId = x.resourceId
        }

        @kotlin.PublishedApi
        internal fun build(): DisassociateProfileRequest = DisassociateProfileRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
