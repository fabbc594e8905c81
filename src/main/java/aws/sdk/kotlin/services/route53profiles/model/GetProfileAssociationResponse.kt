/*
 * Immutable response value for a profile association lookup, carrying one optional
 * ProfileAssociation. It is created only through the nested Builder, either by the companion
 * invoke or by copy. copy first loads the current association into the Builder. The Builder can
 * set the association directly or build it from a nested block. Equality, hashing and toString
 * delegate to that one field.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class GetProfileAssociationResponse private constructor(builder: Builder) {
    /**
     * Information about the `ProfileAssociation` that you requested.
     */
    public val profileAssociation: ProfileAssociation? = builder.profileAssociation

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetProfileAssociationResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetProfileAssociationResponse(")
        append("profileAssociation=$profileAssociation")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Equals the association's own hash, or 0 when no association was set.
        var result = profileAssociation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetProfileAssociationResponse

        if (profileAssociation != other.profileAssociation) return false

        return true
    }

    /**
     * The copy shares the same ProfileAssociation reference unless the block assigns a new one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetProfileAssociationResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Information about the `ProfileAssociation` that you requested.
         */
        public var profileAssociation: ProfileAssociation? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: GetProfileAssociationResponse) : this() {
            this.profileAssociation = x.profileAssociation
        }

        @kotlin.PublishedApi
        internal fun build(): GetProfileAssociationResponse = GetProfileAssociationResponse(this)

        // Each call builds a fresh ProfileAssociation through its companion invoke and overwrites
        // any earlier value instead of editing it.
        public inline fun profileAssociation(block: ProfileAssociation.Builder.() -> kotlin.Unit) {
            this.profileAssociation = ProfileAssociation.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
