/*
 * Holds one tariff's info and its list of macro-service details, built by TariffApiDtoSerializer
 * through the seen-mask constructor. tariff_info is required. macro_services falls back to an
 * empty list when absent, and the serializer relies on that same empty list to decide whether to
 * write the element. Equality, hash code and text form combine both fields.
 */
package app.tariff;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.connection.dto.TariffInfoApiDto;
import app.connection.ixlavio.TariffIxlaVioDetailsApiDtoSerializer;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Мета-информация о тарифе из DTO
 */
@Serializable
public final class TariffApiDto {

    /** Информация о тарифе */
    public final TariffInfoApiDto tariffInfo;

    /** Список макроуслуг */
    public final List macroServices;

    /**
     * Deserialization constructor
     *
     * @param seen          Mask of the decoded fields
     * @param tariffInfo    Информация о тарифе
     * @param macroServices Список макроуслуг, пустой, если не передан
     */
    public TariffApiDto(
            final int seen,
            final TariffInfoApiDto tariffInfo,
            final List macroServices) {

        // Only bit 0x1, tariff_info, is required. seen 2 gives 2 & 1 = 0, which raises the missing
        // field error.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TariffApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.tariffInfo = tariffInfo;

        // Bit 0x2 marks macro_services. seen 1 leaves it out and stores EmptyList.INSTANCE, while
        // seen 3 keeps the decoded list.
        if ((seen & 2) == 0) {
            this.macroServices = EmptyList.INSTANCE;
        } else {
            this.macroServices = macroServices;
        }
    }

    /**
     * Companion object providing the serializer
     */
    public static final TariffApiDtoCompanion Companion = new TariffApiDtoCompanion();

    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof TariffApiDto)) {
            return false;
        }

        TariffApiDto another = (TariffApiDto) other;

        if (!Intrinsics.areEqual(this.tariffInfo, another.tariffInfo)) {
            return false;
        }

        // List equality compares elements in order, so an empty decoded list equals the empty
        // default.
        if (!Intrinsics.areEqual(this.macroServices, another.macroServices)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as info hash * 31 + list hash; for example, hashes 10 and 0 give
        // 310.
        int result = this.tariffInfo.hashCode();

        result = result * 31 + this.macroServices.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // The tariffInfo field is printed under the label info.
        return "TariffApiDto(" +
                "info=" + this.tariffInfo + ", " +
                "macroServices=" + this.macroServices +
                ")";
    }

    /**
     * Кастомные сериализаторы полей
     */
    static {
        // Slot 0 stays null; only slot 1, the macro_services list built by ArrayListSerializer over
        // TariffIxlaVioDetailsApiDtoSerializer, is read.
        KSerializer[] _childSerializers = new KSerializer[2];
        _childSerializers[1] = new ArrayListSerializer(TariffIxlaVioDetailsApiDtoSerializer.INSTANCE);

        serializers = _childSerializers;
    }

    public static final KSerializer[] serializers;

}
