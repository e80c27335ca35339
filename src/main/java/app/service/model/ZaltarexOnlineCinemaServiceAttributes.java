/*
 * Service attributes for a pack: a pack id plus optional icon and banner images. The id is a
 * primitive and always present. Equality compares the id first, then both images with null-aware
 * checks.
 */
package app.service.model;

import app.attachment.PromoImage;
import kotlin.jvm.internal.Intrinsics;

public final class ZaltarexOnlineCinemaServiceAttributes implements ServiceAttributes {
    public final PromoImage banner;
    public final PromoImage icon;
    public final long packId;

    /**
     * Neither image is null-checked, so either may be null.
     */
    public ZaltarexOnlineCinemaServiceAttributes(long packId, PromoImage icon, PromoImage banner) {
        this.packId = packId;
        this.icon = icon;
        this.banner = banner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZaltarexOnlineCinemaServiceAttributes)) {
            return false;
        }
        ZaltarexOnlineCinemaServiceAttributes zaltarexOnlineCinemaServiceAttributes = (ZaltarexOnlineCinemaServiceAttributes) obj;
        return this.packId == zaltarexOnlineCinemaServiceAttributes.packId && Intrinsics.areEqual(this.icon, zaltarexOnlineCinemaServiceAttributes.icon) && Intrinsics.areEqual(this.banner, zaltarexOnlineCinemaServiceAttributes.banner);
    }

    @Override
    public final int hashCode() {
        // The hash is (Long.hashCode(packId) * 31 + icon) * 31 + banner, with nulls counted as 0.
        // For packId 5 and no images that gives 5 * 961 = 4805.
        int packIdHash = Long.hashCode(this.packId) * 31;
        PromoImage icon = this.icon;
        int iconHash = (packIdHash + (icon == null ? 0 : icon.hashCode())) * 31;
        PromoImage banner = this.banner;
        return iconHash + (banner != null ? banner.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ZaltarexOnlineCinemaServiceAttributes(packId=" + this.packId + ", icon=" + this.icon + ", banner=" + this.banner + ")";
    }
}
