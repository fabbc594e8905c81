/*
 * Holds the optional Profile returned after a delete. equals and hashCode are value-based over
 * that single field, and invoke and copy both go through a Builder.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class DeleteProfileResponse private constructor(builder: Builder) {
    /**
     * The profile that was deleted.
     */
    public val profile: Profile? = builder.profile

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteProfileResponse = Builder().apply(block).build()
    }

    /**
     * The profile is rendered through Profile's toString, so its nested fields appear inline.
     */
    override fun toString(): kotlin.String = buildString {
        append("DeleteProfileResponse(")
        append("profile=$profile")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = profile?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteProfileResponse

        if (profile != other.profile) return false

        return true
    }

    /**
     * Copies the profile reference into a new Builder, so the new response and this one share the
     * same Profile object unless the block replaces it.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteProfileResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The profile that was deleted.
         */
        public var profile: Profile? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DeleteProfileResponse) : this() {
            this.profile = x.profile
        }

        @kotlin.PublishedApi
        internal fun build(): DeleteProfileResponse = DeleteProfileResponse(this)

        // Replaces the whole profile with one built from the block; any field the block does not
        // set stays null.
        public inline fun profile(block: Profile.Builder.() -> kotlin.Unit) {
            this.profile = Profile.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
