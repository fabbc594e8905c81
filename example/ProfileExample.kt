// Example: creates a profile, reads it back and deletes it, printing each response.
// Arguments: the service's endpoint URL and a profile name.
package example

import aws.sdk.kotlin.services.route53profiles.Route53ProfilesClient
import aws.sdk.kotlin.services.route53profiles.model.CreateProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.DeleteProfileRequest
import aws.sdk.kotlin.services.route53profiles.model.GetProfileRequest

fun main(args: Array<String>) {
    val client = Route53ProfilesClient(args[0])
    val created = client.createProfile(CreateProfileRequest { name = args[1] })
    println(created)
    val id = created.profile?.id
    println(client.getProfile(GetProfileRequest { profileId = id }))
    println(client.deleteProfile(DeleteProfileRequest { profileId = id }))
}
