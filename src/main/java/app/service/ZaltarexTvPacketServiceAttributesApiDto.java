/*
 * Holds the attributes of a TV packet service: service type, pack id, an optional cover attachment
 * and a channel count, as a subtype of ServiceAttributesApiDto. Instances come only through the
 * mask constructor that its serializer calls, which demands all four fields. equals, hashCode and
 * toString all cover those same four fields.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

import app.attachment2.AttachmentApiDto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


@Serializable
public final class ZaltarexTvPacketServiceAttributesApiDto extends ServiceAttributesApiDto {
    public static final ZaltarexTvPacketAttributesCompanion Companion = new ZaltarexTvPacketAttributesCompanion();
    public final AttachmentApiDto cover;
    public final long packId;
    public final String serviceType;
    public final int numberOfChannels;

    public ZaltarexTvPacketServiceAttributesApiDto(int seenFields, String serviceType, long packId, AttachmentApiDto cover, int numberOfChannels) {
        // 0xf and 15 are the same mask. Bits 1, 2, 4 and 8 stand for serviceType, packId, cover
        // and numberOfChannels.
        if ((seenFields & 0xf) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, ZaltarexTvPacketAttributesSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.serviceType = serviceType;
            this.packId = packId;
            this.cover = cover;
            this.numberOfChannels = numberOfChannels;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The primitives packId and numberOfChannels are compared with == and !=. serviceType
            // and cover go through areEqual, which accepts two nulls.
            return !(obj instanceof ZaltarexTvPacketServiceAttributesApiDto) ? false : !Intrinsics.areEqual(this.serviceType, ((ZaltarexTvPacketServiceAttributesApiDto) obj).serviceType) ? false : this.packId != ((ZaltarexTvPacketServiceAttributesApiDto) obj).packId ? false : Intrinsics.areEqual(cover, ((ZaltarexTvPacketServiceAttributesApiDto) obj).cover) && this.numberOfChannels == ((ZaltarexTvPacketServiceAttributesApiDto) obj).numberOfChannels;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hasCode = serviceType.hashCode();
        int e = (hasCode * 31 + Long.hashCode(packId)) * 31;
        AttachmentApiDto attachmentApiDto = cover;
        // Example: with serviceType hash h, packId 5, a null cover and 12 channels, the result is
        // ((h * 31 + 5) * 31 + 0) * 31 + 12. Long.hashCode folds the two 32-bit halves of packId
        // together.
        return Integer.hashCode(numberOfChannels) + ((e + (attachmentApiDto == null ? 0 : attachmentApiDto.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "ZaltarexTvPacketServiceAttributesApiDto(serviceType=" + serviceType + ", packId=" + packId + ", cover=" + cover + ", numberOfChannels=" + numberOfChannels + ")";
    }
}
