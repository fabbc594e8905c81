package aws.sdk.kotlin.services.route53profiles.model

public class Profile private constructor(builder: Builder) {
    /**
     * The ID of the profile.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The name of the profile.
     */
    public val name: kotlin.String? = builder.name

    /**
     * A unique string that identifies the request; it makes retries safe.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The status of the profile.
     */
    public val status: kotlin.String? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Profile = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Profile(")
        append("id=$id,")
        append("name=$name,")
        append("clientToken=$clientToken,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Profile

        if (id != other.id) return false
        if (name != other.name) return false
        if (clientToken != other.clientToken) return false
        if (status != other.status) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): Profile = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the profile.
         */
        public var id: kotlin.String? = null

        /**
         * The name of the profile.
         */
        public var name: kotlin.String? = null

        /**
         * A unique string that identifies the request; it makes retries safe.
         */
        public var clientToken: kotlin.String? = null

        /**
         * The status of the profile.
         */
        public var status: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: Profile) : this() {
            this.id = x.id
            this.name = x.name
            this.clientToken = x.clientToken
            this.status = x.status
        }

        @kotlin.PublishedApi
        internal fun build(): Profile = Profile(this)

        internal fun correctErrors(): Builder = this
    }
}
