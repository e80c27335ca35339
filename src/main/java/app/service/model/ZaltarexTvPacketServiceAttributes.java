/*
 * Service attributes for a TV pack: a pack id, an optional cover image and a channel count.
 * Equality requires all three to match, comparing the cover null-aware, and hashing follows the
 * same field order.
 */
package app.service.model;

import app.attachment.PromoImage;
import kotlin.jvm.internal.Intrinsics;

public final class ZaltarexTvPacketServiceAttributes implements ServiceAttributes {
    public final PromoImage cover;
    public final long packId;
    public final int numberOfChannels;

    /**
     * numberOfChannels has no range check, so zero or negative counts are stored as given.
     */
    public ZaltarexTvPacketServiceAttributes(long packId, PromoImage cover, int numberOfChannels) {
        this.packId = packId;
        this.cover = cover;
        this.numberOfChannels = numberOfChannels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZaltarexTvPacketServiceAttributes)) {
            return false;
        }
        ZaltarexTvPacketServiceAttributes zaltarexTvPacketServiceAttributes = (ZaltarexTvPacketServiceAttributes) obj;
        return this.packId == zaltarexTvPacketServiceAttributes.packId && Intrinsics.areEqual(this.cover, zaltarexTvPacketServiceAttributes.cover) && this.numberOfChannels == zaltarexTvPacketServiceAttributes.numberOfChannels;
    }

    @Override
    public final int hashCode() {
        int packIdHash = Long.hashCode(this.packId) * 31;
        PromoImage cover = this.cover;
        // Computes (packId hash * 31 + cover) * 31 + numberOfChannels, with the cover counted as 0
        // when null. For packId 2, no cover and 10 channels that is 2 * 961 + 10 = 1932.
        return Integer.hashCode(this.numberOfChannels) + ((packIdHash + (cover == null ? 0 : cover.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZaltarexTvPacketServiceAttributes(packId=");
        sb.append(this.packId);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", numberOfChannels=");
        return sb.append(this.numberOfChannels).append(")").toString();
    }
}
