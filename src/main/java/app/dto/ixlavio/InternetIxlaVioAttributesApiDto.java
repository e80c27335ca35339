/*
 * Holds the type string, two integer speeds and the network card list of one
 * InternetIxlaVioAttributesApiDto value, as built by InternetIxlaVioAttributesApiDtoSerializer.
 * The constructor takes a bit mask of the elements the decoder saw. It requires speed_day,
 * speed_night and network_cards, and falls back to "internet" when type is absent. Equality and
 * hashing use all four fields.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.network.dto.NetworkCardApiDtoSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class InternetIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    /**
     * Serializers indexed like the descriptor's four elements. Only slot 3, the list serializer
     * for network cards, is filled, since type and the speeds are handled as plain string and int
     * values.
     */
    public static final KSerializer[] childSerializers;
    public static final InternetIxlaVioAttributesApiDtoCompanion Companion = new InternetIxlaVioAttributesApiDtoCompanion();
    public final List networkCards;
    public final int speedDay;
    public final int speedNight;
    public final String type;

    static {
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = null;
        serializers[3] = new ArrayListSerializer(NetworkCardApiDtoSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * Mask 14 is bits 1, 2 and 3. For seenFields 11 (type, speed_day and network_cards), 11 & 14
     * is 10, so the missing speed_night triggers the error.
     */
    public InternetIxlaVioAttributesApiDto(int seenFields, String type, int speedDay, int speedNight, List networkCards) {
        super();
        // speed_day, speed_night and network_cards (bits 1-3) are required
        if (14 != (seenFields & 14)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 14, InternetIxlaVioAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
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
        // Fields fold in the order type, speedDay, speedNight, networkCards. Type hash 1, speeds 2
        // and 3 and list hash 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return this.networkCards.hashCode() + ((this.type.hashCode() * 31 + Integer.hashCode(this.speedDay)) * 31 + Integer.hashCode(this.speedNight)) * 31;
    }

    @Override
    public final String toString() {
        return "InternetIxlaVioAttributesApiDto(type=" + this.type + ", speedDay=" + this.speedDay + ", speedNight=" + this.speedNight
                + ", networkCards=" + this.networkCards + ')';
    }
}
