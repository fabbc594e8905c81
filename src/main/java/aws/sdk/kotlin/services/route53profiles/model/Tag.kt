/*
 * Holds one tag as a nullable key and value, built through a Builder that either the companion
 * invoke or copy fills. Equality and hashing use both fields.
 */
package aws.sdk.kotlin.services.route53profiles.model

public class Tag private constructor(builder: Builder) {
    /**
     * The tag's key.
     */
    public val key: kotlin.String? = builder.key

    /**
     * The tag's value.
     */
    public val value: kotlin.String? = builder.value

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Tag = Builder().apply(block).build()
    }

    /**
     * Null fields print as null, for example Tag(key=a,value=null).
     */
    override fun toString(): kotlin.String = buildString {
        append("Tag(")
        append("key=$key,")
        append("value=$value")
        append(")")
    }

    /**
     * For key "a" and value null, "a".hashCode() is 97, so the result is 31 * 97 + 0 = 3007.
     */
    override fun hashCode(): kotlin.Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only another Tag can be equal; null or any other class returns false.
        if (other == null || this::class != other::class) return false

        other as Tag

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Starts from this tag's key and value, so copy { value = "v2" } keeps the key.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): Tag = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The tag's key.
         */
        public var key: kotlin.String? = null

        /**
         * The tag's value.
         */
        public var value: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: Tag) : this() {
            this.key = x.key
            this.value = x.value
        }

        @kotlin.PublishedApi
        internal fun build(): Tag = Tag(this)

        internal fun correctErrors(): Builder = this
    }
}
