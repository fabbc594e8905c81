/*
 * Immutable request holding the optional ID of the profile to fetch. invoke and copy both go
 * through a Builder, and equality depends on that ID alone.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class GetProfileRequest private constructor(builder: Builder) {
    /**
     * The ID of the profile.
     */
    public val profileId: kotlin.String? = builder.profileId

    public companion object {
        /**
         * The example builds it as GetProfileRequest { profileId = id }, where id is null if the
         * create response had no profile.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetProfileRequest(")
        append("profileId=$profileId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The request's hash is exactly profileId's hash, or 0 when there is no ID.
        var result = profileId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetProfileRequest

        if (profileId != other.profileId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetProfileRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the profile.
         */
        public var profileId: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: GetProfileRequest) : this() {
            // This is the only field carried over, so copy keeps the ID unless the block sets a
            // new one.
            this.profileId = x.profileId
        }

        @kotlin.PublishedApi
        internal fun build(): GetProfileRequest = GetProfileRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
