/*
 * Service-attributes variant, named general in its serializer, holding a required service type,
 * nullable banner and cover attachments, and an optional JSON text element. Its constructor is fed
 * a bitmask by the serializer. service_type, banner and cover must all have been present in the
 * input, even if banner or cover was null. text may be missing, and then it becomes null.
 */
package app.service;

import app.attachment2.AttachmentApiDto;
import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class GeneralServiceAttributesApiDto extends ServiceAttributesApiDto {

    public static final GeneralServiceAttributesApiDtoCompanion Companion =
            new GeneralServiceAttributesApiDtoCompanion();

    public final String serviceType;

    public final AttachmentApiDto banner;

    public final AttachmentApiDto cover;

    public final JsonElement text;

    /**
     * Bits 1, 2 and 4 stand for service_type, banner and cover, and bit 8 stands for text.
     */
    public GeneralServiceAttributesApiDto(int seen, String serviceType, AttachmentApiDto banner,
            AttachmentApiDto cover, JsonElement text) {
        // For example, seen = 11 (service_type, banner and text) gives 11 & 7 = 3, not 7, so the
        // missing cover element causes an exception.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7,
                    GeneralServiceAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.serviceType = serviceType;
        this.banner = banner;
        this.cover = cover;
        // An absent text element leaves text null, whatever argument was passed.
        if ((seen & 8) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralServiceAttributesApiDto)) {
            return false;
        }
        GeneralServiceAttributesApiDto generalServiceAttributesApiDto = (GeneralServiceAttributesApiDto) obj;
        if (!Intrinsics.areEqual(this.serviceType, generalServiceAttributesApiDto.serviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, generalServiceAttributesApiDto.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, generalServiceAttributesApiDto.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, generalServiceAttributesApiDto.text)) {
            return false;
        }
        return true;
    }

    /**
     * Folds serviceType, banner, cover and text in that order with multiplier 31, using 0 for a
     * null attachment or text. serviceType is hashed directly because decoding always sets it once
     * bit 1 is required.
     */
    public final int hashCode() {
        int hashCode = this.serviceType.hashCode() * 31;
        int hashCode2 = this.banner == null ? 0 : this.banner.hashCode();
        AttachmentApiDto attachmentApiDto = this.cover;
        int i = 0;
        int hashCode3 = ((attachmentApiDto == null ? 0 : attachmentApiDto.hashCode()) +
                ((hashCode2 + hashCode) * 31)) * 31;
        JsonElement filterOperand = this.text;
        if (filterOperand != null) {
            i = filterOperand.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GeneralServiceAttributesApiDto(serviceType=");
        sb.append(this.serviceType);
        sb.append(", banner=");
        sb.append(this.banner);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(")");

        return sb.toString();
    }
}
