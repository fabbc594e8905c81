/*
 * Holds one profile association as five nullable strings fixed at construction. Callers fill a
 * Builder through the companion invoke or through copy, which seeds it from an existing instance;
 * build then hands the builder to the private constructor, which reads each field once, so later
 * changes to that builder don't reach the built object. Equality and hashing use all five fields.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class ProfileAssociation private constructor(builder: Builder) {
    /**
     * The ID of the association.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The name of the association.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The ID of the profile.
     */
    public val profileId: kotlin.String? = builder.profileId

    /**
     * The ID of the resource.
     */
    public val resourceId: kotlin.String? = builder.resourceId

    /**
     * The status of the association.
     */
    public val status: kotlin.String? = builder.status

    public companion object {
        /**
         * Runs the block on a fresh builder, so any field the block doesn't set stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ProfileAssociation = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ProfileAssociation(")
        append("id=$id,")
        append("name=$name,")
        append("profileId=$profileId,")
        append("resourceId=$resourceId,")
        append("status=$status")
        append(")")
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + hash, with null counting as
     * 0; an instance whose fields are all null hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same class, so an object of any other class is never equal even when
        // its fields match.
        if (other == null || this::class != other::class) return false

        other as ProfileAssociation

        if (id != other.id) return false
        if (name != other.name) return false
        if (profileId != other.profileId) return false
        if (resourceId != other.resourceId) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Seeds the builder from this instance before running the block, so only the assigned fields
     * change; the default empty block yields a new, equal instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): ProfileAssociation = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the association.
         */
        public var id: kotlin.String? = null

        /**
         * The name of the association.
         */
        public var name: kotlin.String? = null

        /**
         * The ID of the profile.
         */
        public var profileId: kotlin.String? = null

        /**
         * The ID of the resource.
         */
        public var resourceId: kotlin.String? = null

        /**
         * The status of the association.
         */
        public var status: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: ProfileAssociation) : this() {
            this.id = x.id
            this.name = x.name
            this.profileId = x.profileId
            this.resourceId = x.resourceId
            this.status = x.status
        }

        @kotlin.PublishedApi
        internal fun build(): ProfileAssociation = ProfileAssociation(this)

        internal fun correctErrors(): Builder = this
    }
}
