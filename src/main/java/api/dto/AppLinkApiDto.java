/*
 * Immutable value for one app link: an id, a type string, an optional deep-link id and HTTP link,
 * and an optional nested DeepLinkApiDto. AppLinkApiDtoSerializer builds it through the
 * mask-checked constructor, and the Companion exposes that serializer. ActionButtonApiDto nests it
 * as its appLink field. equals, hashCode and toString cover the five fields in declaration order.
 */
package api.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class AppLinkApiDto {
    public static final AppLinkApiDtoCompanion Companion;
    public final long id;
    public final String type;
    public final Long deepLinkId;
    public final String httpLink;
    public final DeepLinkApiDto deepLink;

    static {
        Companion = new AppLinkApiDtoCompanion();
    }

    // Called by the generated serializer; the mask holds one bit per field that was read
    public AppLinkApiDto(final int mask, final long id, final String type, final Long deepLinkId, final String httpLink, final DeepLinkApiDto deepLink) {
        // All five bits are required, so the nullable deepLinkId, httpLink and deepLink must still
        // be present as keys, possibly with null. Example: input lacking http_link gives mask
        // 0x17; 0x17 & 0x1F = 0x17, not 0x1F, so the missing-field exception is thrown for bit
        // 0x8.
        if (0x1F != (mask & 0x1F)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0x1F, AppLinkApiDtoSerializer.instance.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.deepLinkId = deepLinkId;
        this.httpLink = httpLink;
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity returns true at once. Otherwise each field is compared with null-aware
        // equality, and the first mismatch returns false.
        if (this != o) {
            if (!(o instanceof AppLinkApiDto)) {
                return false;
            }
            final AppLinkApiDto appLinkApiDto = (AppLinkApiDto)o;
            if (this.id != appLinkApiDto.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, appLinkApiDto.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLinkId, appLinkApiDto.deepLinkId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.httpLink, appLinkApiDto.httpLink)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLink, appLinkApiDto.deepLink)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in field order. A null deepLinkId, httpLink or
        // deepLink contributes 0, while type is hashed directly and is non-null when produced by
        // decodeStringElement.
        final int hashCode = Long.hashCode(this.id);
        final Long deepLinkId = this.deepLinkId;
        int hashCode2;
        if (deepLinkId == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = deepLinkId.hashCode();
        }
        final String httpLink = this.httpLink;
        int hashCode3;
        if (httpLink == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = httpLink.hashCode();
        }
        final DeepLinkApiDto deepLink = this.deepLink;
        int hashCode4;
        if (deepLink == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = deepLink.hashCode();
        }
        return (((hashCode * 31 + this.type.hashCode()) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }

    @Override
    public final String toString() {
        final long id = this.id;
        final String type = this.type;
        final Long deepLinkId = this.deepLinkId;
        final String httpLink = this.httpLink;
        final DeepLinkApiDto deepLink = this.deepLink;
        final StringBuilder append = new StringBuilder("AppLinkApiDto(id=").append(id);
        append.append(", type=");
        append.append(type);
        append.append(", deepLinkId=");
        append.append(deepLinkId);
        append.append(", httpLink=");
        append.append(httpLink);
        append.append(", deepLink=");
        append.append(deepLink);
        append.append(")");
        return append.toString();
    }
}
