/*
 * Immutable banner record that bundles its text, the ids of its image and app link, audit
 * timestamps and users, and the resolved PromoImage, AppLink and optional ActionButton. equals
 * compares every field, ids and objects alike. Two banners with the same ids but different loaded
 * objects are therefore unequal.
 */
package app.banner;

import app.model.ActionButton;
import app.model.AppLink;
import app.attachment.PromoImage;
import kotlin.jvm.internal.Intrinsics;

public final class Banner {

    public final long id;
    public final String title;
    public final String description;
    public final long imageId;
    public final long appLinkId;
    public final long createdAt;
    public final long updatedAt;
    public final long createdBy;
    /**
     * Unlike createdBy, this is a nullable Long, and it is compared with areEqual, so two nulls
     * match.
     */
    public final Long updatedBy;
    public final PromoImage image;
    public final AppLink appLink;
    public final ActionButton actionButton;

    public Banner(long id, String title, String description, long imageId, long appLinkId,
                  long createdAt, long updatedAt, long createdBy, Long updatedBy,
                  PromoImage image, AppLink appLink,
                  ActionButton actionButton) {
        // Only a null title is rejected. description, updatedBy, image, appLink and actionButton
        // are stored exactly as passed.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageId = imageId;
        this.appLinkId = appLinkId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.image = image;
        this.appLink = appLink;
        this.actionButton = actionButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Banner)) return false;

        Banner that = (Banner) o;

        if (this.id != that.id) return false;
        // Intrinsics.areEqual is null-safe and otherwise delegates to equals, so nested objects
        // compare only as far as their own equals methods do.
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (this.imageId != that.imageId) return false;
        if (this.appLinkId != that.appLinkId) return false;
        if (this.createdAt != that.createdAt) return false;
        if (this.updatedAt != that.updatedAt) return false;
        if (this.createdBy != that.createdBy) return false;
        if (!Intrinsics.areEqual(this.updatedBy, that.updatedBy)) return false;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;
        if (!Intrinsics.areEqual(this.appLink, that.appLink)) return false;
        if (!Intrinsics.areEqual(this.actionButton, that.actionButton)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded as high XOR low 32 bits, the same as Long.hashCode.
        int result = (int) (this.id ^ this.id >>> 32);
        // title needs no null guard because the constructor rejects null titles.
        result = 31 * result + this.title.hashCode();
        result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
        result = 31 * result + (int) (this.imageId ^ this.imageId >>> 32);
        result = 31 * result + (int) (this.appLinkId ^ this.appLinkId >>> 32);
        result = 31 * result + (int) (this.createdAt ^ this.createdAt >>> 32);
        result = 31 * result + (int) (this.updatedAt ^ this.updatedAt >>> 32);
        result = 31 * result + (int) (this.createdBy ^ this.createdBy >>> 32);
        result = 31 * result + (this.updatedBy == null ? 0 : this.updatedBy.hashCode());
        // image and appLink are dereferenced without a null guard, so hashing requires both to be
        // non-null.
        result = 31 * result + this.image.hashCode();
        result = 31 * result + this.appLink.hashCode();
        result = 31 * result + (this.actionButton == null ? 0 : this.actionButton.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Banner(id=" + this.id + ", title=" + this.title +
                ", description=" + this.description + ", imageId=" + this.imageId +
                ", appLinkId=" + this.appLinkId + ", createdAt=" + this.createdAt +
                ", updatedAt=" + this.updatedAt + ", createdBy=" + this.createdBy +
                ", updatedBy=" + this.updatedBy + ", image=" + this.image +
                ", appLink=" + this.appLink + ", actionButton=" + this.actionButton + ")";
    }
}
