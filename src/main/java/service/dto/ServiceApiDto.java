/*
 * Holds one service record as it is read from or written to a serialized form. The record has an
 * id, a type, an optional image and a required icon with their ids, short and full descriptions, a
 * title, three optional platform links, an ordering value and audit stamps.
 * ServiceApiDtoSerializer decodes each element into a local and sets one bit per element in a
 * mask. It then passes the mask and the values to the constructor, which rejects the object unless
 * all seventeen bits are set. The companion hands out that same serializer. equals compares all
 * seventeen fields, and hashCode folds them in the same order.
 */
package service.dto;

import kotlin.jvm.internal.Intrinsics;


import app.attachment2.AttachmentApiDto;

import blockdto.ResponseDto;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


@Serializable
public final class ServiceApiDto {
    /**
     * Entry point for callers that need this type's serializer; the companion holds no fields of
     * its own.
     */
    public static final ServiceApiDtoCompanion Companion = new ServiceApiDtoCompanion();
    /**
     * Field order matches the serializer's element indices 0 to 16, and serviceId is element 0,
     * named id on the wire. image, imageId, the three links, updatedAt and updatedBy are decoded
     * through nullable serializers and may be null; the rest go through non-null ones.
     */
    public final long serviceId;
    public final String type;
    public final AttachmentApiDto image;
    public final Long imageId;
    public final AttachmentApiDto icon;
    public final long iconId;
    public final String shortDescription;
    public final ResponseDto fullDescription;
    public final String title;
    public final String serviceLinkAndroid;
    public final String serviceLinkWeb;
    public final String serviceLinkIos;
    public final long ordering;
    public final long createdAt;
    public final long createdBy;
    public final Long updatedAt;
    public final Long updatedBy;

    /**
     * The seen mask comes first so incomplete input is rejected before any field is assigned. Bit
     * i stands for element i, and 0x1FFFF has the low 17 bits set. Example: input without
     * updated_by leaves bit 16 clear, so seen is 0xFFFF, the AND gives 0xFFFF and the check fails.
     * An element sent as an explicit null still sets its bit, so absent and null stay distinct.
     * The values themselves are not null-checked here.
     */
    public ServiceApiDto(int seen, long serviceId, String type, AttachmentApiDto image, Long imageId, AttachmentApiDto icon, long iconId, String shortDescription, ResponseDto fullDescription, String title, String serviceLinkAndroid, String serviceLinkWeb, String serviceLinkIos, long ordering, long createdAt, long createdBy, Long updatedAt, Long updatedBy) {
        // All 17 fields are required
        if((seen & 0x1FFFF) != 0x1FFFF) {
            // The helper throws a missing-field exception built from the mask, the expected mask
            // and the descriptor's element names, so the error names the absent keys.
            PluginExceptionsKt.throwMissingFieldException(seen, 0x1FFFF, ServiceApiDtoSerializer.INSTANCE.getDescriptor());
            // Ends the branch so the assignments below run only on complete input.
            throw null;
        }
        this.serviceId = serviceId;
        this.type = type;
        this.image = image;
        this.imageId = imageId;
        this.icon = icon;
        this.iconId = iconId;
        this.shortDescription = shortDescription;
        this.fullDescription = fullDescription;
        this.title = title;
        this.serviceLinkAndroid = serviceLinkAndroid;
        this.serviceLinkWeb = serviceLinkWeb;
        this.serviceLinkIos = serviceLinkIos;
        this.ordering = ordering;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
    }

    /**
     * Compares primitives with != and references through Intrinsics.areEqual, which treats two
     * nulls as equal and otherwise calls equals. Fields are checked in declaration order, and the
     * first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ServiceApiDto)) {
            return false;
        }
        long otherId = ((ServiceApiDto)other).serviceId;
        if(this.serviceId != otherId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.type, ((ServiceApiDto)other).type)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.image, ((ServiceApiDto)other).image)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.imageId, ((ServiceApiDto)other).imageId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.icon, ((ServiceApiDto)other).icon)) {
            return false;
        }
        if(this.iconId != ((ServiceApiDto)other).iconId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.shortDescription, ((ServiceApiDto)other).shortDescription)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.fullDescription, ((ServiceApiDto)other).fullDescription)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((ServiceApiDto)other).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.serviceLinkAndroid, ((ServiceApiDto)other).serviceLinkAndroid)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.serviceLinkWeb, ((ServiceApiDto)other).serviceLinkWeb)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.serviceLinkIos, ((ServiceApiDto)other).serviceLinkIos)) {
            return false;
        }
        if(this.ordering != ((ServiceApiDto)other).ordering) {
            return false;
        }
        if(this.createdAt != ((ServiceApiDto)other).createdAt) {
            return false;
        }
        if(this.createdBy != ((ServiceApiDto)other).createdBy) {
            return false;
        }
        if(!Intrinsics.areEqual(this.updatedAt, ((ServiceApiDto)other).updatedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.updatedBy, ((ServiceApiDto)other).updatedBy);
    }

    /**
     * Folds the fields in declaration order as result = (result + h) * 31, using 0 for null fields
     * and skipping the multiply after the last one; int overflow simply wraps. Example: serviceId
     * 5 has Long.hashCode 5, so the fold starts at 155. type, icon, shortDescription,
     * fullDescription and title are dereferenced without a null check, so they must be non-null
     * here.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.serviceId) * 0x1F;
        result = (result + this.type.hashCode()) * 0x1F;
        AttachmentApiDto image = this.image;
        result = (result + (image == null ? 0 : image.hashCode())) * 0x1F;
        Long imageId = this.imageId;
        result = (result + (imageId == null ? 0 : imageId.hashCode())) * 0x1F;
        result = (this.icon.hashCode() + result) * 0x1F;
        result = (result + Long.hashCode(this.iconId)) * 0x1F;
        result = (result + this.shortDescription.hashCode()) * 0x1F;
        // Only the blocks list of fullDescription enters the hash, so this relies on equal
        // ResponseDto values having equal blocks.
        result = (result + this.fullDescription.blocks.hashCode()) * 0x1F;
        result = (result + this.title.hashCode()) * 0x1F;
        String serviceLinkAndroid = this.serviceLinkAndroid;
        result = (result + (serviceLinkAndroid == null ? 0 : serviceLinkAndroid.hashCode())) * 0x1F;
        String serviceLinkWeb = this.serviceLinkWeb;
        result = (result + (serviceLinkWeb == null ? 0 : serviceLinkWeb.hashCode())) * 0x1F;
        String serviceLinkIos = this.serviceLinkIos;
        result = (result + (serviceLinkIos == null ? 0 : serviceLinkIos.hashCode())) * 0x1F;
        result = (result + Long.hashCode(this.ordering)) * 0x1F;
        result = (result + Long.hashCode(this.createdAt)) * 0x1F;
        result = (result + Long.hashCode(this.createdBy)) * 0x1F;
        Long updatedAt = this.updatedAt;
        result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 0x1F;
        Long updatedBy = this.updatedBy;
        return result + (updatedBy != null ? updatedBy.hashCode() : 0);
    }

    /**
     * Prints serviceId under the label id and serviceLinkIos as serviceLinkIOS. Nested image, icon
     * and fullDescription print through their own toString, and null fields print as null.
     */
    @Override
    public final String toString() {
        return "ServiceApiDto(id=" + this.serviceId + ", type=" + this.type + ", image=" + this.image + ", imageId=" + this.imageId + ", icon=" + this.icon + ", iconId=" + this.iconId + ", shortDescription=" + this.shortDescription + ", fullDescription=" + this.fullDescription + ", title=" + this.title + ", serviceLinkAndroid=" + this.serviceLinkAndroid + ", serviceLinkWeb=" + this.serviceLinkWeb + ", serviceLinkIOS=" + this.serviceLinkIos + ", ordering=" + this.ordering + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", updatedAt=" + this.updatedAt + ", updatedBy=" + this.updatedBy + ")";
    }
}
