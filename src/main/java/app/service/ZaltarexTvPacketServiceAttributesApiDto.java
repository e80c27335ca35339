package app.service;

import app.attachment2.AttachmentApiDto;

import hf.i0_2;

import animation.HashCombiner;

/**
 * Attributes of a TV packet service. All four fields are required when the object is built from
 * decoded input.
 */
@ki.h_2
public final class ZaltarexTvPacketServiceAttributesApiDto extends ServiceAttributesApiDto {
    public static final ZaltarexTvPacketAttributesCompanion Companion = new ZaltarexTvPacketAttributesCompanion();
    public final AttachmentApiDto cover;
    public final long packId;
    public final String serviceType;
    public final int numberOfChannels;

    public ZaltarexTvPacketServiceAttributesApiDto(int seenFields, String serviceType, long packId, AttachmentApiDto cover, int numberOfChannels) {
        // 0xf masks the four field bits. Anything short of 15 makes the call below run and
        // construction end at throw null, so no partly filled instance exists. For example, 13
        // means pack_id is absent.
        if ((seenFields & 0xf) != 15) {
            i0_2.D1(seenFields, 15, ZaltarexTvPacketAttributesSerializer.instance.getDescriptor());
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
            // Compares serviceType, packId, cover and numberOfChannels in that order and stops at
            // the first mismatch.
            return !(obj instanceof ZaltarexTvPacketServiceAttributesApiDto) ? false : !td.a_2.i(this.serviceType, ((ZaltarexTvPacketServiceAttributesApiDto) obj).serviceType) ? false : this.packId != ((ZaltarexTvPacketServiceAttributesApiDto) obj).packId ? false : td.a_2.i(cover, ((ZaltarexTvPacketServiceAttributesApiDto) obj).cover) && this.numberOfChannels == ((ZaltarexTvPacketServiceAttributesApiDto) obj).numberOfChannels;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // serviceType must be non-null here. Only cover is null-checked, and it adds 0 when null.
        int hasCode = serviceType.hashCode();
        int e = HashCombiner.e(packId, hasCode * 31, 31);
        AttachmentApiDto attachmentApiDto = cover;
        return Integer.hashCode(numberOfChannels) + ((e + (attachmentApiDto == null ? 0 : attachmentApiDto.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "ZaltarexTvPacketServiceAttributesApiDto(serviceType=" + serviceType + ", packId=" + packId + ", cover=" + cover + ", numberOfChannels=" + numberOfChannels + ")";
    }
}
