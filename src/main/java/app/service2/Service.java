/*
 * Holds one service entry with ten fields and gives it value semantics. Equality, hashing and text
 * form are all built from every field, in the order the constructor takes them.
 */
package app.service2;

import app.attachment.PromoImage;
import editor.content.ContentBlocks;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the instanceof check in equals can never match a subclass with different field rules.
 */
public final class Service {
    public final long serviceId;
    public final PromoImage image;
    public final PromoImage icon;
    public final String title;
    /**
     * The field name is used as written, including in the toString label.
     */
    public final String shorDescription;
    public final ContentBlocks fullDescription;
    public final String serviceLinkAndroid;
    public final String serviceLinkWeb;
    public final String serviceLinkIOS;
    public final long ordering;

    /**
     * The parameter is named id, and toString prints it under that name, but it is stored as
     * serviceId.
     */
    public Service(long id, PromoImage image, PromoImage icon, String title, String shorDescription, ContentBlocks fullDescription, String serviceLinkAndroid, String serviceLinkWeb, String serviceLinkIOS, long ordering) {
        this.serviceId = id;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.shorDescription = shorDescription;
        this.fullDescription = fullDescription;
        this.serviceLinkAndroid = serviceLinkAndroid;
        this.serviceLinkWeb = serviceLinkWeb;
        this.serviceLinkIOS = serviceLinkIOS;
        this.ordering = ordering;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Service)) return false;
        Service service = (Service)object;
        // The primitive id is checked first, so entries with different ids are rejected before any
        // object comparison.
        if (this.serviceId != service.serviceId) return false;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, and a null never equals a
        // non-null value.
        if (!Intrinsics.areEqual(this.image, service.image)) return false;
        if (!Intrinsics.areEqual(this.icon, service.icon)) return false;
        if (!Intrinsics.areEqual(this.title, service.title)) return false;
        if (!Intrinsics.areEqual(this.shorDescription, service.shorDescription)) return false;
        if (!Intrinsics.areEqual(this.fullDescription, service.fullDescription)) return false;
        if (!Intrinsics.areEqual(this.serviceLinkAndroid, service.serviceLinkAndroid)) return false;
        if (!Intrinsics.areEqual(this.serviceLinkWeb, service.serviceLinkWeb)) return false;
        if (!Intrinsics.areEqual(this.serviceLinkIOS, service.serviceLinkIOS)) return false;
        return this.ordering == service.ordering;
    }

    @Override
    public int hashCode() {
        // For serviceId 1, Long.hashCode gives 1 and then 31; with a null image the next step
        // gives (31 + 0) * 31 = 961.
        int result = Long.hashCode(this.serviceId) * 31;
        PromoImage promoImage = this.image;
        // Image and the three link fields are null-checked and add 0 when null.
        result = (result + (promoImage == null ? 0 : promoImage.hashCode())) * 31;
        // Icon, title, shorDescription and fullDescription are dereferenced without a check, so
        // hashCode requires them to be non-null or it throws NullPointerException.
        result = (this.icon.hashCode() + result) * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + this.shorDescription.hashCode()) * 31;
        // Hashes the blocks field inside fullDescription, whereas equals compares the
        // ContentBlocks objects themselves.
        result = (result + this.fullDescription.blocks.hashCode()) * 31;
        String string = this.serviceLinkAndroid;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        string = this.serviceLinkWeb;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        string = this.serviceLinkIOS;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        // The ordering hash is added last without a further multiply, the same pattern as a
        // standard 31-based field-by-field hash.
        return Long.hashCode(this.ordering) + result;
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, and null references append as the text null.
        StringBuilder stringBuilder = new StringBuilder("Service(id=");
        stringBuilder.append(this.serviceId);
        stringBuilder.append(", image=");
        stringBuilder.append(this.image);
        stringBuilder.append(", icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", shorDescription=");
        stringBuilder.append(this.shorDescription);
        stringBuilder.append(", fullDescription=");
        stringBuilder.append(this.fullDescription);
        stringBuilder.append(", serviceLinkAndroid=");
        stringBuilder.append(this.serviceLinkAndroid);
        stringBuilder.append(", serviceLinkWeb=");
        stringBuilder.append(this.serviceLinkWeb);
        stringBuilder.append(", serviceLinkIOS=");
        stringBuilder.append(this.serviceLinkIOS);
        stringBuilder.append(", ordering=");
        stringBuilder.append(this.ordering);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
