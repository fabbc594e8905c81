/*
 * Immutable response value for a disassociation, carrying one optional ProfileResourceAssociation
 * that describes the removed association. Instances come only from the nested Builder, reached
 * through the companion invoke or through copy. copy first loads the current field into a Builder,
 * so the block changes only what it assigns. The Builder also offers a block function that builds
 * the nested association in place. Equality and hashing depend only on that single field, and null
 * hashes to 0.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class DisassociateResourceFromProfileResponse private constructor(builder: Builder) {
    /**
     * Information about the profile resource association that was removed.
     */
    public val profileResourceAssociation: ProfileResourceAssociation? = builder.profileResourceAssociation

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateResourceFromProfileResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DisassociateResourceFromProfileResponse(")
        append("profileResourceAssociation=$profileResourceAssociation")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = profileResourceAssociation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact-class check rejects other types before the cast below, so that cast cannot
        // fail.
        if (other == null || this::class != other::class) return false

        other as DisassociateResourceFromProfileResponse

        if (profileResourceAssociation != other.profileResourceAssociation) return false

        return true
    }

    /**
     * Builder(this) copies only the reference to the nested association. The copy and the original
     * share that object unless the block replaces it.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DisassociateResourceFromProfileResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Information about the profile resource association that was removed.
         */
        public var profileResourceAssociation: ProfileResourceAssociation? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DisassociateResourceFromProfileResponse) : this() {
            this.profileResourceAssociation = x.profileResourceAssociation
        }

        @kotlin.PublishedApi
        internal fun build(): DisassociateResourceFromProfileResponse = DisassociateResourceFromProfileResponse(this)

        // Replaces any association already set with a new one built from the block through
        // ProfileResourceAssociation.invoke. It does not merge into the earlier value.
        public inline fun profileResourceAssociation(block: ProfileResourceAssociation.Builder.() -> kotlin.Unit) {
            this.profileResourceAssociation = ProfileResourceAssociation.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
