/*
 * Immutable request value for looking up one profile association, holding a single optional
 * association ID. The companion invoke applies a block to a fresh Builder and builds the result.
 * copy starts the Builder from this instance's value, so an empty block yields an equal request.
 * Equality, hashing and toString reflect only that ID.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class GetProfileAssociationRequest private constructor(builder: Builder) {
    /**
     * The ID of the profile association.
     */
    public val profileAssociationId: kotlin.String? = builder.profileAssociationId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetProfileAssociationRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetProfileAssociationRequest(")
        append("profileAssociationId=$profileAssociationId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null ID hashes to 0, so two requests without an ID are equal and share a hash.
        var result = profileAssociationId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Classes are compared exactly rather than with an is check, so equality holds only
        // between instances of this class.
        if (other == null || this::class != other::class) return false

        other as GetProfileAssociationRequest

        if (profileAssociationId != other.profileAssociationId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetProfileAssociationRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the profile association.
         */
        public var profileAssociationId: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: GetProfileAssociationRequest) : this() {
            this.profileAssociationId = x.profileAssociationId
        }

        @kotlin.PublishedApi
        internal fun build(): GetProfileAssociationRequest = GetProfileAssociationRequest(this)

        // Returns the builder as is, because the ID is never defaulted or corrected here.
        internal fun correctErrors(): Builder = this
    }
}
