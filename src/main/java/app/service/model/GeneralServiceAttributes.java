/*
 * Service attributes holding an optional banner image, an optional cover image and optional text;
 * no argument is null-checked. Equality and hashing treat a null field as matching only another
 * null, and toString prints each field through its own toString.
 */
package app.service.model;

import app.attachment.PromoImage;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralServiceAttributes implements ServiceAttributes {
    public final PromoImage banner;
    public final PromoImage cover;
    public final String text;

    public GeneralServiceAttributes(PromoImage banner, PromoImage cover, String text) {
        this.banner = banner;
        this.cover = cover;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralServiceAttributes)) {
            return false;
        }
        GeneralServiceAttributes generalServiceAttributes = (GeneralServiceAttributes) obj;
        // Compares each field null-aware, in turn, and stops at the first mismatch.
        return Intrinsics.areEqual(this.banner, generalServiceAttributes.banner) && Intrinsics.areEqual(this.cover, generalServiceAttributes.cover) && Intrinsics.areEqual(this.text, generalServiceAttributes.text);
    }

    @Override
    public final int hashCode() {
        // The hash is (banner * 31 + cover) * 31 + text, with each null counted as 0, so an
        // instance with all three fields null hashes to 0.
        PromoImage banner = this.banner;
        int bannerHash = (banner == null ? 0 : banner.hashCode()) * 31;
        PromoImage cover = this.cover;
        int coverHash = (bannerHash + (cover == null ? 0 : cover.hashCode())) * 31;
        String text = this.text;
        return coverHash + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeneralServiceAttributes(banner=");
        sb.append(this.banner);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", text=");
        return sb.append(this.text).append(")").toString();
    }
}
