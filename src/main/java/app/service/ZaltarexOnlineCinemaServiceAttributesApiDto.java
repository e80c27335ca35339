/*
 * Service-attributes variant for the zaltarex_online_cinema serial name, holding a service type, a
 * long pack id and two nullable attachments, icon and banner. The serializer passes a bitmask of
 * the elements it read. The constructor throws unless all four were present, though icon and
 * banner may be present as explicit nulls. equals and hashCode cover all four fields.
 */
package app.service;

import app.attachment2.AttachmentApiDto;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class ZaltarexOnlineCinemaServiceAttributesApiDto extends ServiceAttributesApiDto {

    public static final ZaltarexOnlineCinemaServiceAttributesApiDtoCompanion Companion =
            new ZaltarexOnlineCinemaServiceAttributesApiDtoCompanion();

    public final String serviceType;

    public final long packId;

    public final AttachmentApiDto icon;

    public final AttachmentApiDto banner;

    /**
     * Bits 1, 2, 4 and 8 stand for service_type, pack_id, icon and banner.
     */
    public ZaltarexOnlineCinemaServiceAttributesApiDto(int seen, String serviceType, long packId,
            AttachmentApiDto icon, AttachmentApiDto banner) {
        // For example, seen = 7 (no banner) gives 7 & 15 = 7, not 15, so decoding fails with a
        // missing-field exception even though banner is nullable.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15,
                    ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.serviceType = serviceType;
        this.packId = packId;
        this.icon = icon;
        this.banner = banner;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZaltarexOnlineCinemaServiceAttributesApiDto)) {
            return false;
        }
        ZaltarexOnlineCinemaServiceAttributesApiDto zaltarexOnlineCinemaServiceAttributesApiDto =
                (ZaltarexOnlineCinemaServiceAttributesApiDto) obj;
        if (!Intrinsics.areEqual(this.serviceType, zaltarexOnlineCinemaServiceAttributesApiDto.serviceType)) {
            return false;
        }
        // packId is a primitive long, compared with !=.
        if (this.packId != zaltarexOnlineCinemaServiceAttributesApiDto.packId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, zaltarexOnlineCinemaServiceAttributesApiDto.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, zaltarexOnlineCinemaServiceAttributesApiDto.banner)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from (serviceType hash * 31 + Long.hashCode(packId)) * 31. It then adds the icon hash
     * and multiplies by 31, and finally adds the banner hash; a null attachment contributes 0.
     */
    public final int hashCode() {
        int hashCode =
                (this.serviceType.hashCode() * 31 + Long.hashCode(this.packId)) * 31;

        AttachmentApiDto attachmentApiDto = this.icon;
        int i = 0;
        int hashCode2 = ((attachmentApiDto == null ? 0 : attachmentApiDto.hashCode()) + hashCode) * 31;
        AttachmentApiDto attachmentApiDto2 = this.banner;
        if (attachmentApiDto2 != null) {
            i = attachmentApiDto2.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Prints all four fields, showing a null attachment as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZaltarexOnlineCinemaServiceAttributesApiDto(serviceType=");
        sb.append(this.serviceType);
        sb.append(", packId=");
        sb.append(this.packId);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", banner=");
        sb.append(this.banner);
        sb.append(")");
        return sb.toString();
    }
}
