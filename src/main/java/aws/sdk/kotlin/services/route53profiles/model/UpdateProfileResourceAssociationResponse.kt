/*
 * Wraps the association returned by an update call in one nullable field. Equality and hashing
 * defer to ProfileResourceAssociation, so two responses are equal when their associations match on
 * all six fields or are both null.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class UpdateProfileResourceAssociationResponse private constructor(builder: Builder) {
    /**
     * The profile resource association as updated.
     */
    public val profileResourceAssociation: ProfileResourceAssociation? = builder.profileResourceAssociation

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateProfileResourceAssociationResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateProfileResourceAssociationResponse(")
        append("profileResourceAssociation=$profileResourceAssociation")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Equals the nested association's hash, or 0 when it is absent.
        var result = profileResourceAssociation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateProfileResourceAssociationResponse

        // Uses ProfileResourceAssociation.equals, which compares id, name, profileId, resourceArn,
        // resourceProperties and status.
        if (profileResourceAssociation != other.profileResourceAssociation) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateProfileResourceAssociationResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The profile resource association as updated.
         */
        public var profileResourceAssociation: ProfileResourceAssociation? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: UpdateProfileResourceAssociationResponse) : this() {
            this.profileResourceAssociation = x.profileResourceAssociation
        }

        @kotlin.PublishedApi
        internal fun build(): UpdateProfileResourceAssociationResponse = UpdateProfileResourceAssociationResponse(this)

        // Builds a new association from an empty builder and replaces the current one, so fields
        // set earlier on the old association are not kept; to change one field of it, assign a
        // copy instead.
        public inline fun profileResourceAssociation(block: ProfileResourceAssociation.Builder.() -> kotlin.Unit) {
            this.profileResourceAssociation = ProfileResourceAssociation.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
