/*
 * Holds the type string and the TV card list of one KtvIxlaVioAttributesApiDto value, as built by
 * KtvIxlaVioAttributesApiDtoSerializer. The constructor takes a bit mask of the elements the
 * decoder saw. It throws the missing-field error when tv_cards is absent and falls back to "catv"
 * when type is absent. Equality and hashing compare the type and the whole list.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.tvpack.dto.TvCardApiDtoSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class KtvIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    /**
     * Serializers indexed like the descriptor's elements. Slot 0 is null because type is handled
     * as a plain string, and slot 1 is the list serializer for tv_cards, which the serializer
     * class reuses for reading and writing.
     */
    public static final KSerializer[] childSerializers;
    public static final KtvIxlaVioAttributesApiDtoCompanion Companion = new KtvIxlaVioAttributesApiDtoCompanion();
    public final String type;
    public final List tvCards;

    static {
        KSerializer[] serializers = new KSerializer[2];
        serializers[0] = null;
        serializers[1] = new ArrayListSerializer(TvCardApiDtoSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * Bit 0 of seenFields marks type and bit 1 tv_cards. seenFields 2 gives type "catv", and 1
     * fails the check below.
     */
    public KtvIxlaVioAttributesApiDto(int seenFields, String type, List tvCards) {
        super();
        // tv_cards (bit 1) is required
        if (2 != (seenFields & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2, KtvIxlaVioAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.type = "catv";
        } else {
            this.type = type;
        }
        this.tvCards = tvCards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KtvIxlaVioAttributesApiDto)) {
            return false;
        }
        KtvIxlaVioAttributesApiDto other = (KtvIxlaVioAttributesApiDto) obj;
        String type = other.type;
        if (Intrinsics.areEqual(this.type, type) && Intrinsics.areEqual(this.tvCards, other.tvCards)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.tvCards.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "KtvIxlaVioAttributesApiDto(type=" + this.type + ", tvCards=" + this.tvCards + ')';
    }
}
