/*
 * Immutable request holding an optional client token, name and tag list, built through a nested
 * Builder. The companion invoke and copy both fill a Builder and then call build(). equals,
 * hashCode and toString all cover the same three fields, so two requests with equal fields compare
 * and hash alike.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class CreateProfileRequest private constructor(builder: Builder) {
    /**
     * A unique string that identifies the request; it makes retries safe.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The name of the profile.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The tags to attach to the profile.
     */
    public val tags: kotlin.collections.List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateProfileRequest(")
        append("clientToken=$clientToken,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Fields are folded in with factor 31, and a null field counts as 0; clientToken "a", name
        // "b" and no tags give (31*97+98)*31 = 96255.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateProfileRequest

        if (clientToken != other.clientToken) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from this request's values, so copy { name = "c" } keeps the token and tags; copy()
     * with no block returns an equal but separate instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): CreateProfileRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * A unique string that identifies the request; it makes retries safe.
         */
        public var clientToken: kotlin.String? = null

        /**
         * The name of the profile.
         */
        public var name: kotlin.String? = null

        /**
         * The tags to attach to the profile.
         */
        public var tags: kotlin.collections.List<Tag>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: CreateProfileRequest) : this() {
            this.clientToken = x.clientToken
            this.name = x.name
            // The tag list reference is taken as it is, not copied into a new list.
            this.tags = x.tags
        }

        @kotlin.PublishedApi
        internal fun build(): CreateProfileRequest = CreateProfileRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
