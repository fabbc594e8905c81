/*
 * Tests the operation serializers and deserializers directly, with no network. Requests are built
 * from model inputs and inspected. Replies are fabricated as HttpCall values with a chosen status,
 * a body and an optional X-Amzn-ErrorType header. The cases cover body shape and idempotency
 * tokens, path encoding and required labels, and mapping of known and unknown error codes. They
 * also cover error bodies that are not JSON and skipping unknown members in a success body.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.ConflictException
import aws.sdk.kotlin.services.route53profiles.model.CreateProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DisassociateResourceFromProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileResourceAssociationRequest
import aws.sdk.kotlin.services.route53profiles.model.Route53ProfilesException
import aws.sdk.kotlin.services.route53profiles.model.Tag
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class OperationSerdeTest {
    /**
     * One context is shared by all calls; its token provider makes a new random UUID each time, so
     * sharing does not repeat tokens.
     */
    private val context = ExecutionContext()

    /**
     * The cast throws if the serializer's body is HttpBody.Empty rather than Bytes.
     */
    private fun body(request: CreateProfileRequest): String =
        String((CreateProfileOperationSerializer().serialize(context, request).body as HttpBody.Bytes).bytes)

    /**
     * A response needs a request to pair with. A valid GetProfile request serves for every test,
     * since each deserializer also receives the payload as its own argument.
     */
    private fun reply(status: Int, body: String, errorType: String? = null): Pair<HttpCall, ByteArray> {
        val headers = Headers()
        // Headers match names case-insensitively, so this header is found however a reader spells
        // it.
        errorType?.let { headers["X-Amzn-ErrorType"] = it }
        val bytes = body.toByteArray()
        val request = GetProfileOperationSerializer().serialize(context, GetProfileRequest { profileId = "rp-1" })
        // The same bytes go into the response and back to the caller as the payload argument. An
        // empty body string would become HttpBody.Empty.
        return HttpCall(request, HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(bytes))) to bytes
    }

    @Test
    fun createProfileIsAPostToProfileWithAClientTokenAndNoNullMembers() {
        val input = CreateProfileRequest {
            name = "p"
            tags = listOf(Tag { key = "k" })
        }
        val request = CreateProfileOperationSerializer().serialize(context, input)
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/profile", request.url.path.encoded)
        assertEquals("application/json", request.headers["Content-Type"])

        // The token must be 36 characters of hex digits and hyphens, the text form of a UUID.
        // Members come in the order ClientToken, Name, Tags, and the Tag's null Value is absent.
        val generated = Regex("""\{"ClientToken":"([0-9a-f-]{36})","Name":"p","Tags":\[\{"Key":"k"}]}""")
        val first = assertNotNull(generated.matchEntire(String((request.body as HttpBody.Bytes).bytes)))
        val second = assertNotNull(generated.matchEntire(body(input)))
        // Two serializations of one input get different tokens, so a token is generated per call
        // and not written back onto the input.
        assertNotEquals(first.groupValues[1], second.groupValues[1])
        // A given token is kept as it is, and unset Name and Tags are left out entirely.
        assertEquals("""{"ClientToken":"given"}""", body(CreateProfileRequest { clientToken = "given" }))
    }

    @Test
    fun pathLabelsStayOneSegmentAndMustBeSet() {
        val request = DisassociateResourceFromProfileOperationSerializer().serialize(context, DisassociateResourceFromProfileRequest {
            profileId = "rp-1"
            resourceArn = "arn:aws:ec2:vpc/vpc-1"
        })
        assertEquals(HttpMethod.DELETE, request.method)
        // Each ':' becomes %3A and the '/' becomes %2F, so the whole ARN stays a single path
        // segment.
        assertEquals("/profileresourceassociation/profileid/rp-1/resourcearn/arn%3Aaws%3Aec2%3Avpc%2Fvpc-1", request.url.path.encoded)

        // A missing required label fails while serializing, before any request is returned.
        assertFailsWith<IllegalArgumentException> { GetProfileOperationSerializer().serialize(context, GetProfileRequest {}) }
        assertFailsWith<IllegalArgumentException> {
            GetProfileResourceAssociationOperationSerializer().serialize(context, GetProfileResourceAssociationRequest {})
        }
    }

    @Test
    fun aKnownErrorCodeGivesItsTypedExceptionWithMessageAndCode() {
        // A 409 status with the header naming ConflictException; the body's Message supplies the
        // text.
        val (call, payload) = reply(409, """{"Message":"still associated"}""", "ConflictException")
        val error = assertFailsWith<ConflictException> { DeleteProfileOperationDeserializer().deserialize(context, call, payload) }
        assertEquals("still associated", error.message)
        assertEquals("ConflictException", error.errorCode)
        // The raw response is attached to the exception, so its status can be read there.
        assertEquals(409, error.response?.status?.value)
    }

    @Test
    fun anUnknownErrorCodeGivesTheServiceException() {
        // With no header, the code comes from __type: "ns#MysteryError:detail" loses "ns#" and
        // ":detail", leaving MysteryError. The lowercase message member supplies the text.
        val (call, payload) = reply(400, """{"__type":"ns#MysteryError:detail","message":"odd"}""")
        val error = assertFailsWith<Route53ProfilesException> { GetProfileOperationDeserializer().deserialize(context, call, payload) }
        // An exact class check: a subclass would pass assertFailsWith but fail here.
        assertEquals(Route53ProfilesException::class.java, error.javaClass)
        assertEquals("odd", error.message)
        assertEquals("MysteryError", error.errorCode)
    }

    @Test
    fun anErrorBodyThatIsNotJsonFailsToParseWithItsCause() {
        // The body does not start with a JSON object, so reading it as an error body throws.
        val (call, payload) = reply(500, "<html>oops</html>")
        val error = assertFailsWith<Route53ProfilesException> {
            GetProfileAssociationOperationDeserializer().deserialize(context, call, payload)
        }
        assertEquals("Failed to parse response as 'restJson1' error", error.message)
        // The parse failure is kept as the cause.
        assertNotNull(error.cause)
        assertEquals(500, error.response?.status?.value)
    }

    @Test
    fun aSuccessBodyFillsTheNestedStructAndSkipsUnknownMembers() {
        // Unknown members stand before, inside and after the wanted struct, some holding nested
        // arrays and objects, so skipping must step over whole values.
        val (call, payload) = reply(
            200,
            """{"Extra":{"A":[1,{"B":2}]},"ProfileResourceAssociation":{"Id":"rpr-1","Name":"n","Unknown":[],""" +
                """"ProfileId":"rp-1","ResourceArn":"arn","ResourceProperties":"{}","Status":"COMPLETE"},"After":"x"}""",
        )
        val association = assertNotNull(GetProfileResourceAssociationOperationDeserializer().deserialize(context, call, payload).profileResourceAssociation)
        // toString lists all six fields in declaration order, so one comparison checks every
        // value.
        assertEquals("ProfileResourceAssociation(id=rpr-1,name=n,profileId=rp-1,resourceArn=arn,resourceProperties={},status=COMPLETE)", association.toString())
        // A null payload gives an output with no profile rather than throwing.
        assertTrue(GetProfileOperationDeserializer().deserialize(context, call, null).profile == null)
    }
}
