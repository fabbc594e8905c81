// Stand-in for the profiles service, which can't be had here: an in-memory HTTP server on this
// machine that serves the routes this project's serializers build, plus the two that create
// associations, and answers errors as restJson1 does. Written from this project's callers.
package stubs.service

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

private val factory = JsonFactory()

private class ServiceError(val status: Int, val code: String, message: String) : Exception(message)

/**
 * Holds profiles and their associations as their members on the wire, by id.
 */
public class ProfilesService {
    private val profiles = LinkedHashMap<String, MutableMap<String, String>>()
    private val associations = LinkedHashMap<String, MutableMap<String, String>>()
    private val resourceAssociations = LinkedHashMap<String, MutableMap<String, String>>()
    private var lastId = 0

    /** Answers one request with the name of the response's member and the item it holds. */
    @Synchronized
    internal fun handle(method: String, rawPath: String, body: Map<String, String>): Pair<String, Map<String, String>> {
        val request = "$method $rawPath"
        labels(request, "POST /profile")?.let {
            val name = body["Name"] ?: throw ServiceError(400, "ValidationException", "Name is required")
            // The client token is only stored: a second create with the same token adds another
            // profile, unlike the real service, where the token makes a repeated create complete
            // only once.
            return "Profile" to add(profiles, "rp-", "Name" to name, "ClientToken" to body["ClientToken"])
        }
        labels(request, "GET /profile/{}")?.let { return "Profile" to find(profiles, it[0]) }
        labels(request, "DELETE /profile/{}")?.let { (id) ->
            val profile = find(profiles, id)
            if ((associations.values + resourceAssociations.values).any { it["ProfileId"] == id }) {
                throw ServiceError(409, "ConflictException", "Profile $id still has associations")
            }
            profiles.remove(id)
            return "Profile" to profile.apply { put("Status", "DELETED") }
        }
        labels(request, "PUT /profileassociation")?.let {
            val profileId = find(profiles, body["ProfileId"])["Id"]
            return "ProfileAssociation" to add(associations, "rpassoc-", "Name" to body["Name"], "ProfileId" to profileId, "ResourceId" to body["ResourceId"])
        }
        labels(request, "GET /profileassociation/{}")?.let { return "ProfileAssociation" to find(associations, it[0]) }
        labels(request, "DELETE /profileassociation/Profileid/{}/resourceid/{}")?.let { (profileId, resourceId) ->
            return "ProfileAssociation" to removePair(associations, profileId, "ResourceId", resourceId)
        }
        labels(request, "POST /profileresourceassociation")?.let {
            val profileId = find(profiles, body["ProfileId"])["Id"]
            return "ProfileResourceAssociation" to add(
                resourceAssociations, "rpr-", "Name" to body["Name"], "ProfileId" to profileId,
                "ResourceArn" to body["ResourceArn"], "ResourceProperties" to body["ResourceProperties"],
            )
        }
        labels(request, "GET /profileresourceassociation/{}")?.let { return "ProfileResourceAssociation" to find(resourceAssociations, it[0]) }
        labels(request, "PATCH /profileresourceassociation/{}")?.let {
            val association = find(resourceAssociations, it[0])
            body["Name"]?.let { name -> association["Name"] = name }
            body["ResourceProperties"]?.let { properties -> association["ResourceProperties"] = properties }
            return "ProfileResourceAssociation" to association
        }
        labels(request, "DELETE /profileresourceassociation/profileid/{}/resourcearn/{}")?.let { (profileId, resourceArn) ->
            return "ProfileResourceAssociation" to removePair(resourceAssociations, profileId, "ResourceArn", resourceArn)
        }
        throw ServiceError(404, "UnknownOperationException", "No route for $request")
    }

    private fun add(items: MutableMap<String, MutableMap<String, String>>, prefix: String, vararg members: Pair<String, String?>): Map<String, String> {
        val id = prefix + ++lastId
        val item = mutableMapOf("Id" to id, "Status" to "COMPLETE")
        for ((name, value) in members) if (value != null) item[name] = value
        items[id] = item
        return item
    }

    private fun find(items: Map<String, MutableMap<String, String>>, id: String?): MutableMap<String, String> =
        items[id] ?: throw ServiceError(404, "ResourceNotFoundException", "No resource with id $id")

    private fun removePair(items: MutableMap<String, MutableMap<String, String>>, profileId: String, member: String, value: String): Map<String, String> {
        val item = items.values.firstOrNull { it["ProfileId"] == profileId && it[member] == value }
            ?: throw ServiceError(404, "ResourceNotFoundException", "Profile $profileId has no association with $value")
        items.remove(item["Id"])
        return item
    }
}

/**
 * The percent-decoded labels of [request] where it has the shape of [pattern], in which "{}"
 * stands for one path segment; null where it hasn't.
 */
private fun labels(request: String, pattern: String): List<String>? {
    val segments = request.split('/')
    val expected = pattern.split('/')
    if (segments.size != expected.size) return null
    val labels = mutableListOf<String>()
    for ((segment, want) in segments.zip(expected)) {
        when (want) {
            "{}" -> labels += URLDecoder.decode(segment.replace("+", "%2B"), Charsets.UTF_8)
            segment -> {}
            else -> return null
        }
    }
    return labels
}

/** The string members of a JSON object; other members, such as Tags, are passed over. */
private fun readMembers(bytes: ByteArray): Map<String, String> {
    val members = mutableMapOf<String, String>()
    if (bytes.isEmpty()) return members
    factory.createParser(bytes).use { parser ->
        check(parser.nextToken() == JsonToken.START_OBJECT) { "The body is not a JSON object" }
        while (parser.nextToken() == JsonToken.FIELD_NAME) {
            val name = parser.currentName()
            if (parser.nextToken() == JsonToken.VALUE_STRING) members[name] = parser.text else parser.skipChildren()
        }
    }
    return members
}

private fun json(write: JsonGenerator.() -> Unit): ByteArray {
    val out = ByteArrayOutputStream()
    factory.createGenerator(out).use { it.write() }
    return out.toByteArray()
}

/**
 * Starts a new, empty stand-in on [port] of this machine (0 picks a free one); [log] gets a line
 * for each request.
 */
public fun start(port: Int, log: (String) -> Unit = {}): HttpServer {
    val service = ProfilesService()
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    server.createContext("/") { exchange ->
        val body = exchange.requestBody.readBytes()
        val rawPath = exchange.requestURI.rawPath
        log("${exchange.requestMethod} $rawPath ${String(body)}")
        val (status, reply) = try {
            // No request header is read here, so an unsigned or wrongly signed request is served,
            // unlike the real service, which rejects requests without a valid AWS Signature
            // Version 4.
            val (member, item) = service.handle(exchange.requestMethod, rawPath, readMembers(body))
            200 to json {
                writeStartObject()
                writeObjectFieldStart(member)
                item.forEach { (name, value) -> writeStringField(name, value) }
                writeEndObject()
                writeEndObject()
            }
        } catch (e: Exception) {
            val error = e as? ServiceError ?: ServiceError(500, "InternalServiceErrorException", e.message ?: e.toString())
            exchange.responseHeaders.set("X-Amzn-ErrorType", error.code)
            error.status to json {
                writeStartObject()
                writeStringField("Message", error.message)
                writeEndObject()
            }
        }
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }
    server.start()
    return server
}

public fun main(args: Array<String>) {
    val server = start(args[0].toInt(), ::println)
    println("Profiles service stand-in on http://localhost:${server.address.port}")
}
