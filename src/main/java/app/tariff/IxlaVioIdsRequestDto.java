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
 * Запрос услуг по id
 */
@Serializable
public final class IxlaVioIdsRequestDto {

    /** Список услуг для запроса */
    public final List ixlaVioIds;

    /**
     * Deserialization constructor
     *
     * @param seen            Mask of the decoded fields
     * @param ixlaVioIds Список услуг для запроса
     */
    public IxlaVioIdsRequestDto(final int seen, final List ixlaVioIds) {
        // Bit 1 must be set; seen 0, from a payload without macro_services, fails before the field
        // is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, IxlaVioIdsRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        // The decoded list is stored as given; the null check of the other constructor is not
        // applied here.
        this.ixlaVioIds = ixlaVioIds;
    }

    /**
     * Default constructor
     *
     * @param ixlaVioIds Список услуг для запроса
     */
    public IxlaVioIdsRequestDto(final List ixlaVioIds) {
        // Rejects a null list before it is stored.
        Intrinsics.checkNotNullParameter(ixlaVioIds, "ixlaVioIds");

        this.ixlaVioIds = ixlaVioIds;
    }

    /**
     * Companion object providing the serializer
     */
    public static final IxlaVioIdsRequestDtoCompanion Companion = new IxlaVioIdsRequestDtoCompanion();

    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof IxlaVioIdsRequestDto)) {
            return false;
        }

        IxlaVioIdsRequestDto another = (IxlaVioIdsRequestDto) other;

        // Lists compare by content and order, so equal ids in the same order make equal requests.
        if (!Intrinsics.areEqual(this.ixlaVioIds, another.ixlaVioIds)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.ixlaVioIds.hashCode();
    }

    @Override
    public String toString() {
        return "IxlaVioIdsRequestDto(" +
                "ixlaVioIds=" + this.ixlaVioIds +
                ")";
    }

    /**
     * Кастомные сериализаторы полей
     */
    static {
        // Index 0 matches the single macro_services element, built by ArrayListSerializer over LongSerializer.
        KSerializer[] _childSerializers = new KSerializer[1];
        _childSerializers[0] = new ArrayListSerializer(LongSerializer.INSTANCE);

        serializers = _childSerializers;
    }

    /**
     * Assigned once in the static block above; serializers read it by element index.
     */
    public static final KSerializer[] serializers;

}
