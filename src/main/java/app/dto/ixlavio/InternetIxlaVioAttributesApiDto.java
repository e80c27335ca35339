package app.dto.ixlavio;

import java.util.List;

import inthash.IntHashHelper;
import kotlin.jvm.internal.Intrinsics;
import app.network.dto.NetworkCardApiDtoSerializer;
import app.errorcontext.EdgeToEdgeBase;

/**
 * Attributes of the "internet" macro service: day and night speeds, network cards, and a type that
 * defaults to "internet".
 */
@ki.h_2
public final class InternetIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    public static final ki.b_2[] childSerializers;
    public static final InternetIxlaVioAttributesApiDtoCompanion Companion = new InternetIxlaVioAttributesApiDtoCompanion();
    public final List networkCards;
    public final int speedDay;
    public final int speedNight;
    public final String type;

    static {
        // Built once and shared by both serializer directions. Only index 3 needs a nested
        // serializer.
        ki.b_2[] serializers = new ki.b_2[4];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = null;
        serializers[3] = new ni.d_2(NetworkCardApiDtoSerializer.INSTANCE, 0);
        childSerializers = serializers;
    }

    public InternetIxlaVioAttributesApiDto(int seenFields, String type, int speedDay, int speedNight, List networkCards) {
        super();
        // speed_day, speed_night and network_cards (bits 1-3) are required
        if (14 != (seenFields & 14)) {
            EdgeToEdgeBase.throwMissingFieldException(seenFields, 14, InternetIxlaVioAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // When bit 0 is clear, type becomes "internet"; otherwise the decoded value is kept.
        if ((seenFields & 1) == 0) {
            this.type = "internet";
        } else {
            this.type = type;
        }
        this.speedDay = speedDay;
        this.speedNight = speedNight;
        this.networkCards = networkCards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternetIxlaVioAttributesApiDto)) {
            return false;
        }
        InternetIxlaVioAttributesApiDto other = (InternetIxlaVioAttributesApiDto) obj;
        String type = other.type;
        if (Intrinsics.areEqual(this.type, type) && this.speedDay == other.speedDay && this.speedNight == other.speedNight && Intrinsics.areEqual(this.networkCards, other.networkCards)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them: type, speedDay, speedNight,
        // then networkCards. This needs type and networkCards to be non-null.
        return this.networkCards.hashCode() + IntHashHelper.combine(this.speedNight, IntHashHelper.combine(this.speedDay, this.type.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "InternetIxlaVioAttributesApiDto(type=" + this.type + ", speedDay=" + this.speedDay + ", speedNight=" + this.speedNight
                + ", networkCards=" + this.networkCards + ')';
    }
}
