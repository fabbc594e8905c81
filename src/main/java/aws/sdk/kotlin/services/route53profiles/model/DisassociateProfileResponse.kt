/*
 * Wraps the optional ProfileAssociation returned by disassociateProfile. invoke and copy create it
 * through a Builder, and equals, hashCode and toString all depend only on that association.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class DisassociateProfileResponse private constructor(builder: Builder) {
    /**
     * The association that was removed.
     */
    public val profileAssociation: ProfileAssociation? = builder.profileAssociation

    public companion object {
        /**
         * An empty block yields a response whose association is null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateProfileResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DisassociateProfileResponse(")
        append("profileAssociation=$profileAssociation")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Delegates to ProfileAssociation's hashCode, so equal associations hash alike; a null
        // association gives 0.
        var result = profileAssociation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DisassociateProfileResponse

        if (profileAssociation != other.profileAssociation) return false

        return true
    }

    /**
     * Reuses this response's association object rather than copying it into a new one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DisassociateProfileResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The association that was removed.
         */
        public var profileAssociation: ProfileAssociation? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DisassociateProfileResponse) : this() {
            this.profileAssociation = x.profileAssociation
        }

        @kotlin.PublishedApi
        internal fun build(): DisassociateProfileResponse = DisassociateProfileResponse(this)

        // Sets the association to the result of ProfileAssociation.invoke(block), overwriting any
        // value already there.
        public inline fun profileAssociation(block: ProfileAssociation.Builder.() -> kotlin.Unit) {
            this.profileAssociation = ProfileAssociation.invoke(block)
        }

        // No validation happens; the same builder is returned.
        internal fun correctErrors(): Builder = this
    }
}
