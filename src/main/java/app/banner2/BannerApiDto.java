/*
 * Holds a banner record handled by kotlinx.serialization: numeric ids and timestamps, a nested
 * image, a nested app link, an optional action button, a title and an optional description. The
 * constructor takes a twelve-bit mask of the elements the decoder saw and throws the library's
 * missing field exception unless all twelve are set. updatedBy, description and actionButton may
 * still be null when their keys arrived with a null value. equals, hashCode and toString walk the
 * twelve fields in descriptor order and delegate to the nested DTOs' own equals, hashCode and
 * toString.
 */
package app.banner2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import api.dto.ActionButtonApiDto;
import api.dto.AppLinkApiDto;
import app.attachment2.AttachmentApiDto;

@Serializable
public final class BannerApiDto {
    /**
     * Companion whose serializer() returns BannerApiDtoSerializer.INSTANCE.
     */
    public static final BannerApiDtoCompanion Companion = new BannerApiDtoCompanion();
    /**
     * Null when action_button arrived as null; hashCode maps null to 0 and equals treats two nulls
     * as equal.
     */
    public final ActionButtonApiDto actionButton;
    /**
     * Required nested object, never null after decoding, which is why hashCode calls its hashCode
     * directly.
     */
    public final AppLinkApiDto appLink;
    public final long appLinkId;
    /**
     * Nullable text, unlike title at the next wire index before it, which must be a non-null
     * string.
     */
    public final String description;
    public final long id;
    /**
     * Required nested attachment decoded by AttachmentApiDtoSerializer; hashCode calls its
     * hashCode without a null check.
     */
    public final AttachmentApiDto image;
    public final long imageId;
    public final String title;
    public final long createdAt;
    public final long updatedAt;
    public final long createdBy;
    /**
     * Boxed Long so updated_by can carry null, while createdBy is a primitive and cannot.
     */
    public final Long updatedBy;

    /**
     * Parameters follow descriptor order rather than field declaration order: id, imageId,
     * appLinkId, createdAt, updatedAt, createdBy, updatedBy, image, appLink, title, description,
     * actionButton. Bit n of seenFields stands for element n, so 4095 covers bits 0 to 11. For
     * example, a payload missing only action_button gives 2047, which fails the check.
     */
    public BannerApiDto(int seenFields, long id, long imageId, long appLinkId, long createdAt, long updatedAt, long createdBy, Long updatedBy, AttachmentApiDto image, AppLinkApiDto appLink, String title, String description, ActionButtonApiDto actionButton) {
        // every element is required, so all twelve bits must be set
        if ((seenFields & 4095) != 4095) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 4095, BannerApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.imageId = imageId;
            this.appLinkId = appLinkId;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.createdBy = createdBy;
            this.updatedBy = updatedBy;
            this.image = image;
            this.appLink = appLink;
            this.title = title;
            this.description = description;
            this.actionButton = actionButton;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BannerApiDto)) {
            return false;
        } else {
            BannerApiDto other = (BannerApiDto) o;
            long id = this.id;
            long otherId = other.id;
            if (id != otherId) {
                return false;
            } else if (this.imageId != other.imageId) {
                return false;
            } else if (this.appLinkId != other.appLinkId) {
                return false;
            } else if (this.createdAt != other.createdAt) {
                return false;
            } else if (this.updatedAt != other.updatedAt) {
                return false;
            } else if (this.createdBy != other.createdBy) {
                return false;
            } else if (!Intrinsics.areEqual(this.updatedBy, other.updatedBy)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, other.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appLink, other.appLink)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.actionButton, other.actionButton);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        int imageIdHash = (result + Long.hashCode(this.imageId)) * 31;
        int appLinkIdHash = (imageIdHash + Long.hashCode(this.appLinkId)) * 31;
        int createdAtHash = (appLinkIdHash + Long.hashCode(this.createdAt)) * 31;
        int updatedAtHash = (createdAtHash + Long.hashCode(this.updatedAt)) * 31;
        int createdByHash = (updatedAtHash + Long.hashCode(this.createdBy)) * 31;
        int updatedByHash;
        // Each nullable field folds in 0 when null, so equal objects with null fields still hash
        // alike.
        if (this.updatedBy == null) {
            updatedByHash = 0;
        } else {
            updatedByHash = this.updatedBy.hashCode();
        }

        int withUpdatedBy = (createdByHash + updatedByHash) * 31;
        // From here the nested value's hash is on the left of the sum; addition is commutative, so
        // the result is the same multiply-by-31 fold as above.
        int withImage = (this.image.hashCode() + withUpdatedBy) * 31;
        int withAppLink = (this.appLink.hashCode() + withImage) * 31;
        int withTitle = (withAppLink + this.title.hashCode()) * 31;
        int descriptionHash;
        if (this.description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = this.description.hashCode();
        }

        int withDescription = (withTitle + descriptionHash) * 31;
        int actionButtonHash;
        if (this.actionButton == null) {
            actionButtonHash = 0;
        } else {
            actionButtonHash = this.actionButton.hashCode();
        }

        // The last field is added without a final multiply by 31, matching the fold pattern used
        // for the other DTOs.
        return withDescription + actionButtonHash;
    }

    @Override
    public final String toString() {
        // Nested objects are printed through their own toString, and null fields print as null.
        return "BannerApiDto(id=" + this.id + ", imageId=" + this.imageId + ", appLinkId=" + this.appLinkId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", createdBy=" + this.createdBy + ", updatedBy=" + this.updatedBy + ", image=" + this.image + ", appLink=" + this.appLink + ", title=" + this.title + ", description=" + this.description + ", actionButton=" + this.actionButton + ")";
    }
}
