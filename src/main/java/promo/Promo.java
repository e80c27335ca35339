/*
 * Immutable promotion record with value-based equals, hashCode and toString over all fifteen
 * fields. It holds identity, audience role, type, texts, start and end times, an active flag,
 * optional discount terms and images. The constructor rejects null for the four required fields
 * and stores every other reference as given. Equality and hashing walk the fields in the same
 * order, using null-safe comparison and zero for absent optional values.
 */
package promo;

import editor.content.ContentBlocks;
import app.attachment.PromoImage;
import kotlin.jvm.internal.Intrinsics;

public final class Promo {
    public final long id;

    public final String userRole;

    public final PromoType promoType;

    public final String name;

    public final String shortDesc;

    public final ContentBlocks fullDesc;

    public final long startFrom;

    /**
     * Nullable, unlike startFrom; two promos match here when both are null or both hold equal
     * values.
     */
    public final Long endUntil;

    public final boolean isActive;

    public final PromoDiscountAttributes attributes;

    public final PromoImage banner;

    public final PromoImage cover;

    /**
     * Never set by the constructor, so every Promo built here holds null in all three service
     * links.
     */
    public final String serviceLinkAndroid;

    public final String serviceLinkWeb;

    public final String serviceLinkIOS;

    public Promo(long id, String userRole, PromoType promoType, String name, String shortDesc, ContentBlocks fullDesc, long startFrom, Long endUntil, boolean isActive, PromoDiscountAttributes attributes, PromoImage banner, PromoImage cover) {
        // Only these four references are checked; fullDesc, endUntil, attributes, banner and cover
        // may be null.
        Intrinsics.checkNotNullParameter(userRole, "userRole");
        Intrinsics.checkNotNullParameter(promoType, "promoType");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
        this.id = id;
        this.userRole = userRole;
        this.promoType = promoType;
        this.name = name;
        this.shortDesc = shortDesc;
        this.fullDesc = fullDesc;
        this.startFrom = startFrom;
        this.endUntil = endUntil;
        this.isActive = isActive;
        this.attributes = attributes;
        this.banner = banner;
        this.cover = cover;
        this.serviceLinkAndroid = null;
        this.serviceLinkWeb = null;
        this.serviceLinkIOS = null;
    }

    /**
     * Returns false at the first differing field, checking the fields in declaration order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Promo)) {
            return false;
        }
        Promo promo = (Promo) obj;
        if (this.id != promo.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals on the
        // first value.
        if (!Intrinsics.areEqual(this.userRole, promo.userRole)) {
            return false;
        }
        // The type is compared by identity rather than by equals.
        if (this.promoType != promo.promoType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, promo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDesc, promo.shortDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullDesc, promo.fullDesc)) {
            return false;
        }
        if (this.startFrom != promo.startFrom) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endUntil, promo.endUntil)) {
            return false;
        }
        if (this.isActive != promo.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributes, promo.attributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, promo.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, promo.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceLinkAndroid, promo.serviceLinkAndroid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceLinkWeb, promo.serviceLinkWeb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceLinkIOS, promo.serviceLinkIOS)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, so field order matters; with id 1
        // the first step gives Long.hashCode(1) * 31 = 31.
        int result = Long.hashCode(this.id) * 31;
        // The four checked fields are hashed directly, since the constructor already ruled out
        // null for them.
        result = (result + this.userRole.hashCode()) * 31;
        result = (result + this.promoType.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.shortDesc.hashCode()) * 31;
        // the description contributes the hash of its wrapped blocks
        result = (result + (this.fullDesc == null ? 0 : this.fullDesc.blocks.hashCode())) * 31;
        result = (result + Long.hashCode(this.startFrom)) * 31;
        // An absent optional value adds 0, yet the multiply by 31 still runs, keeping later fields
        // in their positions.
        result = (result + (this.endUntil == null ? 0 : this.endUntil.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.isActive)) * 31;
        result = (result + (this.attributes == null ? 0 : this.attributes.hashCode())) * 31;
        result = (result + (this.banner == null ? 0 : this.banner.hashCode())) * 31;
        result = (result + (this.cover == null ? 0 : this.cover.hashCode())) * 31;
        result = (result + (this.serviceLinkAndroid == null ? 0 : this.serviceLinkAndroid.hashCode())) * 31;
        result = (result + (this.serviceLinkWeb == null ? 0 : this.serviceLinkWeb.hashCode())) * 31;
        // The last field is added without a trailing multiply.
        return result + (this.serviceLinkIOS == null ? 0 : this.serviceLinkIOS.hashCode());
    }

    public String toString() {
        // Prints every field in declaration order, with null ones shown as null.
        return "Promo(id=" + this.id + ", userRole=" + this.userRole + ", promoType=" + this.promoType + ", name=" + this.name + ", shortDesc=" + this.shortDesc + ", fullDesc=" + this.fullDesc + ", startFrom=" + this.startFrom + ", endUntil=" + this.endUntil + ", isActive=" + this.isActive + ", attributes=" + this.attributes + ", banner=" + this.banner + ", cover=" + this.cover + ", serviceLinkAndroid=" + this.serviceLinkAndroid + ", serviceLinkWeb=" + this.serviceLinkWeb + ", serviceLinkIOS=" + this.serviceLinkIOS + ")";
    }
}
