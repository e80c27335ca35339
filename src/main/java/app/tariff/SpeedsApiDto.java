/*
 * Wraps a list of speed values that is read from serialized input as a list of longs. Its only
 * constructor takes the seen mask from SpeedsApiDtoSerializer and rejects input without the speeds
 * element. The static serializers array supplies the list serializer in both directions, and
 * equality and hashing delegate to the list.
 */
package app.tariff;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.LongSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * DTO со списком скоростей
 */
@Serializable
public final class SpeedsApiDto {

    /** Список скоростных услуг */
    public final List<Long> speeds;

    /**
     * Deserialization constructor
     *
     * @param seen   Mask of the decoded fields
     * @param speeds Список скоростных услуг
     */
    public SpeedsApiDto(final int seen, final List speeds) {
        // Only bit 0x1 matters. seen 1 passes, while seen 0 raises the missing field error using
        // the descriptor from SpeedsApiDtoSerializer.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SpeedsApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.speeds = speeds;
    }

    /**
     * Companion object providing the serializer
     */
    public static final SpeedsApiDtoCompanion Companion = new SpeedsApiDtoCompanion();

    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof SpeedsApiDto)) {
            return false;
        }

        SpeedsApiDto another = (SpeedsApiDto) other;

        if (!Intrinsics.areEqual(this.speeds, another.speeds)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the list's own hashCode, so two instances with equal lists in the same
        // order hash alike.
        return this.speeds.hashCode();
    }

    @Override
    public String toString() {
        return "SpeedsApiDto(" +
                "speeds=" + this.speeds +
                ")";
    }

    /**
     * Кастомные сериализаторы полей
     */
    static {
        // Index 0 is the speeds element, built by ArrayListSerializer over LongSerializer.
        KSerializer[] _childSerializers = new KSerializer[1];
        // Each list entry is a long. The serializer reads this slot for speeds in encoding,
        // decoding and childSerializers.
        _childSerializers[0] = new ArrayListSerializer(LongSerializer.INSTANCE);

        serializers = _childSerializers;
    }

    /**
     * Assigned in the static block above. Java allows this because it is a plain assignment before
     * the declaration, not a read.
     */
    public static final KSerializer[] serializers;

}
