/*
 * Reads one ProfileAssociation JSON object from the caller's Deserializer at its current position,
 * so the nested read continues on the caller's stream. It declares one string descriptor per
 * field, registers them in OBJ_DESCRIPTOR, then walks the object's keys and assigns each matched
 * value to the builder before building.
 */
package aws.sdk.kotlin.services.route53profiles.serde

import aws.sdk.kotlin.services.route53profiles.model.ProfileAssociation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a nested ProfileAssociation object from the deserializer's stream; fields it doesn't know are skipped.
 */
internal fun deserializeProfileAssociationDocument(deserializer: Deserializer): ProfileAssociation {
    val builder = ProfileAssociation.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // For {"Id":"a1","Extra":true,"Status":"ACTIVE"}, id is "a1", Extra is skipped, status
            // is "ACTIVE" and name, profileId and resourceId stay null.
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors leaves the builder unchanged, so a key absent from the object leaves its
    // property null in the result.
    builder.correctErrors()
    return builder.build()
}
