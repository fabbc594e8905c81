// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of a string, keeping ASCII letters, digits and [kept] as they are.
 */
public class PercentEncoding private constructor(private val kept: String) {
    public fun encode(value: String): String = buildString {
        for (byte in value.encodeToByteArray()) {
            val b = byte.toInt() and 0xff
            val c = b.toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in kept) append(c) else append("%%%02X".format(b))
        }
    }

    public companion object {
        private const val UNRESERVED = "-._~"

        /** A whole path: '/' and the other characters a path segment allows stay as they are. */
        public val Path: PercentEncoding = PercentEncoding("$UNRESERVED!$&'()*+,;=:@/")

        /** A path label: every reserved character, '/' and ':' among them, is encoded, so it stays one segment. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
