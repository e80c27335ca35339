/*
 * Pairs a text label with a TariffApiDto. Both are required and arrive through
 * TariffWithLabelApiDtoSerializer via the seen-mask constructor, the only constructor here.
 * Equality, hash code and text form use both fields.
 */
package app.tariff;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Тариф с подписью
 */
@Serializable
public final class TariffWithLabelApiDto {

    /** Подпись тарифа */
    public final String label;

    /** Мета-информация о тарифе */
    public final TariffApiDto tariff;

    /**
     * Deserialization constructor
     *
     * @param seen   Mask of the decoded fields
     * @param label  Подпись тарифа
     * @param tariff Мета-информация о тарифе
     */
    public TariffWithLabelApiDto(
            final int seen,
            final String label,
            final TariffApiDto tariff) {

        // Bit 0x1 is label and bit 0x2 is tariff. seen 3 passes, while seen 1 or 2 raises the
        // missing field error.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TariffWithLabelApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.label = label;
        this.tariff = tariff;
    }

    /**
     * Companion object providing the serializer
     */
    public static final TariffWithLabelApiDtoCompanion Companion = new TariffWithLabelApiDtoCompanion();

    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof TariffWithLabelApiDto)) {
            return false;
        }

        TariffWithLabelApiDto another = (TariffWithLabelApiDto) other;

        if (!Intrinsics.areEqual(this.label, another.label)) {
            return false;
        }

        // Delegates to TariffApiDto.equals for the nested tariff, which compares its info and its
        // macro-service list.
        if (!Intrinsics.areEqual(this.tariff, another.tariff)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Computed as label hash * 31 + tariff hash, the same scheme TariffApiDto uses, so the
        // nested tariff's fields feed into the result.
        int result = this.label.hashCode();

        result = result * 31 + this.tariff.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "TariffWithLabelApiDto(" +
                "label=" + this.label + ", " +
                "tariff=" + this.tariff +
                ")";
    }

}
