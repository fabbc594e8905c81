/*
 * Sends profile-service operations over HTTP, using the JDK HttpClient together with the Smithy
 * runtime's serializers and deserializers. Each public method only picks the serializer and
 * deserializer for its operation and passes them to roundTrip. roundTrip serializes the request
 * and copies it into a JDK request aimed at the configured endpoint. It then sends that request
 * synchronously and rebuilds the reply as a runtime HttpResponse for the deserializer. Between
 * calls the client keeps only the endpoint string and one HttpClient, and each call builds its own
 * ExecutionContext.
 */
package aws.sdk.kotlin.services.route53profiles

import aws.sdk.kotlin.services.route53profiles.model.CreateProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.CreateProfileResponse
import aws.sdk.kotlin.services.route53profiles.model.DeleteProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DeleteProfileResponse
import aws.sdk.kotlin.services.route53profiles.model.DisassociateProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DisassociateProfileResponse
import aws.sdk.kotlin.services.route53profiles.model.DisassociateResourceFromProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DisassociateResourceFromProfileResponse
import aws.sdk.kotlin.services.route53profiles.model.GetProfileAssociationRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileAssociationResponse
import aws.sdk.kotlin.services.route53profiles.model.GetProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileResourceAssociationRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileResourceAssociationResponse
import aws.sdk.kotlin.services.route53profiles.model.GetProfileResponse
import aws.sdk.kotlin.services.route53profiles.model.UpdateProfileResourceAssociationRequest
import aws.sdk.kotlin.services.route53profiles.model.UpdateProfileResourceAssociationResponse
import aws.sdk.kotlin.services.route53profiles.serde.CreateProfileOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.CreateProfileOperationSerializer
import aws.sdk.kotlin.services.route53profiles.serde.DeleteProfileOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.DeleteProfileOperationSerializer
import aws.sdk.kotlin.services.route53profiles.serde.DisassociateProfileOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.DisassociateProfileOperationSerializer
import aws.sdk.kotlin.services.route53profiles.serde.DisassociateResourceFromProfileOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.DisassociateResourceFromProfileOperationSerializer
import aws.sdk.kotlin.services.route53profiles.serde.GetProfileAssociationOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.GetProfileAssociationOperationSerializer
import aws.sdk.kotlin.services.route53profiles.serde.GetProfileOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.GetProfileOperationSerializer
import aws.sdk.kotlin.services.route53profiles.serde.GetProfileResourceAssociationOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.GetProfileResourceAssociationOperationSerializer
import aws.sdk.kotlin.services.route53profiles.serde.UpdateProfileResourceAssociationOperationDeserializer
import aws.sdk.kotlin.services.route53profiles.serde.UpdateProfileResourceAssociationOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Calls the profiles service at [endpointUrl], for example "http://localhost:8080". Each operation
 * returns its response, or throws the service's error as its typed Route53ProfilesException.
 */
public class Route53ProfilesClient(private val endpointUrl: String) {
    /**
     * Built once per client and reused by every call; HTTP_1_1 is forced, so the JDK client never
     * tries to upgrade the connection to HTTP/2.
     */
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /**
     * Every operation below has this shape: it makes a fresh serializer and deserializer for each
     * call, and roundTrip's generic parameters fix the request and response types.
     */
    public fun createProfile(input: CreateProfileRequest): CreateProfileResponse =
        roundTrip(input, CreateProfileOperationSerializer(), CreateProfileOperationDeserializer())

    public fun getProfile(input: GetProfileRequest): GetProfileResponse =
        roundTrip(input, GetProfileOperationSerializer(), GetProfileOperationDeserializer())

    public fun deleteProfile(input: DeleteProfileRequest): DeleteProfileResponse =
        roundTrip(input, DeleteProfileOperationSerializer(), DeleteProfileOperationDeserializer())

    public fun getProfileAssociation(input: GetProfileAssociationRequest): GetProfileAssociationResponse =
        roundTrip(input, GetProfileAssociationOperationSerializer(), GetProfileAssociationOperationDeserializer())

    public fun disassociateProfile(input: DisassociateProfileRequest): DisassociateProfileResponse =
        roundTrip(input, DisassociateProfileOperationSerializer(), DisassociateProfileOperationDeserializer())

    public fun getProfileResourceAssociation(input: GetProfileResourceAssociationRequest): GetProfileResourceAssociationResponse =
        roundTrip(input, GetProfileResourceAssociationOperationSerializer(), GetProfileResourceAssociationOperationDeserializer())

    public fun updateProfileResourceAssociation(input: UpdateProfileResourceAssociationRequest): UpdateProfileResourceAssociationResponse =
        roundTrip(input, UpdateProfileResourceAssociationOperationSerializer(), UpdateProfileResourceAssociationOperationDeserializer())

    public fun disassociateResourceFromProfile(input: DisassociateResourceFromProfileRequest): DisassociateResourceFromProfileResponse =
        roundTrip(input, DisassociateResourceFromProfileOperationSerializer(), DisassociateResourceFromProfileOperationDeserializer())

    private fun <I, O> roundTrip(
        input: I,
        serializer: HttpSerializer.NonStreaming<I>,
        deserializer: HttpDeserializer.NonStreaming<O>,
    ): O {
        // Serialize and deserialize share this one context, so anything the serializer stores in
        // it is still visible when the reply is read.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        val body = request.body
        // Only an in-memory byte body is forwarded; a body of any other kind is sent as no body.
        val publisher = if (body is HttpBody.Bytes) HttpRequest.BodyPublishers.ofByteArray(body.bytes) else HttpRequest.BodyPublishers.noBody()
        // The path is already percent-encoded, so it is appended as it is; it brings its own leading '/'.
        val builder = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.path.encoded))
            .method(request.method.name, publisher)
        // The JDK builder adds each pair rather than replacing an earlier one. It throws
        // IllegalArgumentException for restricted names such as Host or Content-Length, so the
        // serialized request must not carry those.
        request.headers.forEach { name, value -> builder.header(name, value) }
        // The whole reply body is read into memory. The status code is not checked here, so error
        // replies reach the deserializer like any other reply.
        val reply = httpClient.send(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())

        val headers = Headers()
        // The JDK gives each header name a list of values, and these are joined with commas, so
        // values "a" and "b" become "a,b" under one name.
        reply.headers().map().forEach { (name, values) -> headers[name] = values.joinToString(",") }
        val bytes = reply.body()
        val response = HttpResponse(HttpStatusCode(reply.statusCode()), headers, HttpBody.fromBytes(bytes))
        // An empty reply body is passed as null rather than as a zero-length array, while the
        // rebuilt HttpResponse still holds the bytes.
        return deserializer.deserialize(context, HttpCall(request, response), bytes.takeIf { it.isNotEmpty() })
    }
}
