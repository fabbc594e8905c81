/*
 * Holds the input for updating a profile resource association: the association's ID, a new name
 * and the resource properties as a JSON string, all nullable and fixed once built. Callers set
 * them on a Builder through the companion invoke or through copy; build hands the builder to the
 * private constructor, which reads each field once. No field is checked here, so an absent ID or a
 * properties string that isn't JSON still builds.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class UpdateProfileResourceAssociationRequest private constructor(builder: Builder) {
    /**
     * The ID of the profile resource association.
     */
    public val profileResourceAssociationId: kotlin.String? = builder.profileResourceAssociationId

    /**
     * The new name of the association.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The resource's properties, as a JSON string.
     */
    public val resourceProperties: kotlin.String? = builder.resourceProperties

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateProfileResourceAssociationRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateProfileResourceAssociationRequest(")
        append("profileResourceAssociationId=$profileResourceAssociationId,")
        append("name=$name,")
        append("resourceProperties=$resourceProperties")
        append(")")
    }

    /**
     * Hashes the three fields in order, with null counting as 0; an ID with hash h and two null
     * fields gives 31 * 31 * h = 961 * h.
     */
    override fun hashCode(): kotlin.Int {
        var result = profileResourceAssociationId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (resourceProperties?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateProfileResourceAssociationRequest

        if (profileResourceAssociationId != other.profileResourceAssociationId) return false
        if (name != other.name) return false
        if (resourceProperties != other.resourceProperties) return false

        return true
    }

    /**
     * req.copy { name = "new" } keeps the ID and properties of req and changes only the name.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateProfileResourceAssociationRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the profile resource association.
         */
        public var profileResourceAssociationId: kotlin.String? = null

        /**
         * The new name of the association.
         */
        public var name: kotlin.String? = null

        /**
         * The resource's properties, as a JSON string.
         */
        public var resourceProperties: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: UpdateProfileResourceAssociationRequest) : this() {
            // Copies every field, so copy starts from the full current state of the source
            // request.
            this.profileResourceAssociationId = x.profileResourceAssociationId
            this.name = x.name
            this.resourceProperties = x.resourceProperties
        }

        @kotlin.PublishedApi
        internal fun build(): UpdateProfileResourceAssociationRequest = UpdateProfileResourceAssociationRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
