/*
 * Immutable request carrying the optional ID of a profile resource association. It is created by
 * filling a Builder through the companion invoke or through copy, and equals, hashCode and
 * toString each look only at that ID.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class GetProfileResourceAssociationRequest private constructor(builder: Builder) {
    /**
     * The ID of the profile resource association.
     */
    public val profileResourceAssociationId: kotlin.String? = builder.profileResourceAssociationId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetProfileResourceAssociationRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetProfileResourceAssociationRequest(")
        // A null ID is printed as the text null.
        append("profileResourceAssociationId=$profileResourceAssociationId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = profileResourceAssociationId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A request of another class never matches, even with the same ID string.
        if (other == null || this::class != other::class) return false

        other as GetProfileResourceAssociationRequest

        if (profileResourceAssociationId != other.profileResourceAssociationId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetProfileResourceAssociationRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the profile resource association.
         */
        public var profileResourceAssociationId: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: GetProfileResourceAssociationRequest) : this() {
            // Copies the single ID, so copy() starts from this request's value.
            this.profileResourceAssociationId = x.profileResourceAssociationId
        }

        @kotlin.PublishedApi
        internal fun build(): GetProfileResourceAssociationRequest = GetProfileResourceAssociationRequest(this)

        // Returns the builder as it is.
        internal fun correctErrors(): Builder = this
    }
}
