/*
 * Drives Route53ProfilesClient end to end against a local HTTP server that lives with the test
 * instance and is stopped after each test. Tests create a profile through the client and add
 * associations by sending raw JSON straight to the server with the JDK HttpClient. They then check
 * what the client's get, update, delete and disassociate calls return. Items that were removed
 * must then raise ResourceNotFoundException. The last test checks that server errors come back as
 * typed exceptions carrying the server's message and error code.
 */
package aws.sdk.kotlin.services.route53profiles

import aws.sdk.kotlin.services.route53profiles.model.ConflictException
import aws.sdk.kotlin.services.route53profiles.model.CreateProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DeleteProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DisassociateProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DisassociateResourceFromProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileAssociationRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileResourceAssociationRequest
import aws.sdk.kotlin.services.route53profiles.model.Profile
import aws.sdk.kotlin.services.route53profiles.model.ResourceNotFoundException
import aws.sdk.kotlin.services.route53profiles.model.UpdateProfileResourceAssociationRequest
import com.sun.net.httpserver.HttpServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class Route53ProfilesClientTest {
    /**
     * Made with the instance and stopped by stop(), so no server outlives its test instance.
     */
    private val server: HttpServer = stubs.service.start(0)
    /**
     * The port is read back from the bound address, so the tests never depend on a fixed port.
     */
    private val endpoint = "http://localhost:${server.address.port}"
    private val client = Route53ProfilesClient(endpoint)

    @AfterTest
    fun stop() = server.stop(0)

    /**
     * Fails the test if the reply has no profile. Every profile gets the same name, so only the id
     * tells them apart.
     */
    private fun newProfile(): Profile = assertNotNull(client.createProfile(CreateProfileRequest { name = "office" }).profile)

    /** Creates an association through the stand-in's own route, which the client has no call for; gives its id. */
    private fun associate(method: String, path: String, json: String): String {
        // Sent with the JDK client rather than the SDK client, so the body goes out exactly as
        // written.
        val request = HttpRequest.newBuilder(URI.create(endpoint + path)).method(method, HttpRequest.BodyPublishers.ofString(json)).build()
        val body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
        // Returns the first "Id":"..." value in the reply; a body containing "Id":"abc" gives abc.
        // With no match, assertNotNull fails the test.
        return assertNotNull(Regex(""""Id":"([^"]+)"""").find(body)).groupValues[1]
    }

    /**
     * A null profileId would be written as the quoted text null, not as JSON null, because of the
     * string template.
     */
    private fun associateProfile(profileId: String?) =
        associate("PUT", "/profileassociation", """{"ProfileId":"$profileId","ResourceId":"vpc-1","Name":"vpc"}""")

    /**
     * ResourceProperties is a JSON string holding escaped JSON; later tests expect it back
     * unescaped as {"priority":1}.
     */
    private fun associateResource(profileId: String?, arn: String) = associate(
        "POST", "/profileresourceassociation",
        """{"ProfileId":"$profileId","ResourceArn":"$arn","Name":"link","ResourceProperties":"{\"priority\":1}"}""",
    )

    @Test
    fun createProfile() {
        // Both clientToken and name are given, so the echoed token can be compared directly.
        val profile = assertNotNull(client.createProfile(CreateProfileRequest { clientToken = "token-1"; name = "office" }).profile)
        assertEquals("office", profile.name)
        assertEquals("token-1", profile.clientToken)
        assertEquals("COMPLETE", profile.status)
        // An endpoint given with a trailing '/' reaches the same route.
        assertEquals("office", Route53ProfilesClient("$endpoint/").createProfile(CreateProfileRequest { name = "office" }).profile?.name)
    }

    @Test
    fun getProfile() {
        val profile = newProfile()
        // Compares whole Profile values, so every field returned by get must equal what create
        // returned.
        assertEquals(profile, client.getProfile(GetProfileRequest { profileId = profile.id }).profile)
    }

    @Test
    fun deleteProfile() {
        val profile = newProfile()
        // Delete must return the profile with only status changed to DELETED; copy keeps every
        // other field as created.
        assertEquals(profile.copy { status = "DELETED" }, client.deleteProfile(DeleteProfileRequest { profileId = profile.id }).profile)
        // After deletion, the same id must be unknown to the server.
        assertFailsWith<ResourceNotFoundException> { client.getProfile(GetProfileRequest { profileId = profile.id }) }
    }

    @Test
    fun getProfileAssociation() {
        val profile = newProfile()
        val id = associateProfile(profile.id)
        val association = assertNotNull(client.getProfileAssociation(GetProfileAssociationRequest { profileAssociationId = id }).profileAssociation)
        // Puts the four fields in one list so a failure shows them all together.
        assertEquals(listOf(id, "vpc", profile.id, "vpc-1"), listOf(association.id, association.name, association.profileId, association.resourceId))
    }

    @Test
    fun disassociateProfile() {
        val profile = newProfile()
        val id = associateProfile(profile.id)
        // Disassociation finds the association by profile id and resource id, not by its own id;
        // the next line checks it was the one made above.
        val removed = client.disassociateProfile(DisassociateProfileRequest { profileId = profile.id; resourceId = "vpc-1" })
        assertEquals(id, removed.profileAssociation?.id)
        assertFailsWith<ResourceNotFoundException> { client.getProfileAssociation(GetProfileAssociationRequest { profileAssociationId = id }) }
    }

    @Test
    fun getProfileResourceAssociation() {
        val profile = newProfile()
        // The ARN is stored and returned unchanged; the assertion below compares it as given.
        val id = associateResource(profile.id, "arn:aws:route53resolver:firewall/rg-1")
        val association = assertNotNull(
            client.getProfileResourceAssociation(GetProfileResourceAssociationRequest { profileResourceAssociationId = id }).profileResourceAssociation,
        )
        assertEquals(
            listOf(id, "link", profile.id, "arn:aws:route53resolver:firewall/rg-1", """{"priority":1}"""),
            listOf(association.id, association.name, association.profileId, association.resourceArn, association.resourceProperties),
        )
    }

    @Test
    fun updateProfileResourceAssociation() {
        // The update below passes no ResourceProperties, so the value set when associating must
        // survive it.
        val id = associateResource(newProfile().id, "arn:1")
        val updated = client.updateProfileResourceAssociation(UpdateProfileResourceAssociationRequest {
            profileResourceAssociationId = id
            name = "renamed"
        }).profileResourceAssociation
        assertEquals("renamed", updated?.name)
        assertEquals("""{"priority":1}""", updated?.resourceProperties)
        // The update's result must equal a fresh read, which shows the change was stored.
        assertEquals(updated, client.getProfileResourceAssociation(GetProfileResourceAssociationRequest { profileResourceAssociationId = id }).profileResourceAssociation)
    }

    @Test
    fun disassociateResourceFromProfile() {
        val profile = newProfile()
        val id = associateResource(profile.id, "arn:aws:route53resolver:firewall/rg-1")
        val removed = client.disassociateResourceFromProfile(DisassociateResourceFromProfileRequest {
            profileId = profile.id
            resourceArn = "arn:aws:route53resolver:firewall/rg-1"
        })
        assertEquals(id, removed.profileResourceAssociation?.id)
        assertFailsWith<ResourceNotFoundException> {
            client.getProfileResourceAssociation(GetProfileResourceAssociationRequest { profileResourceAssociationId = id })
        }
    }

    @Test
    fun serviceErrorsReachTheCallerAsTypedExceptions() {
        val profile = newProfile()
        // This open resource association is what makes the delete below conflict.
        associateResource(profile.id, "arn:1")
        val conflict = assertFailsWith<ConflictException> { client.deleteProfile(DeleteProfileRequest { profileId = profile.id }) }
        // The exact server text is checked, so the message must pass through unchanged.
        assertEquals("Profile ${profile.id} still has associations", conflict.message)

        val missing = assertFailsWith<ResourceNotFoundException> { client.getProfile(GetProfileRequest { profileId = "rp-none" }) }
        assertEquals("No resource with id rp-none", missing.message)
        // The code is checked separately from the message, since the two are filled from different
        // parts of the reply.
        assertEquals("ResourceNotFoundException", missing.errorCode)
    }
}
