/*
 * Carries a contract id and a tariff id as two longs. It is built either directly or by
 * ChangeTariffRequestDtoSerializer through the seen-mask constructor. Equality, hash code and text
 * form are all derived from the two ids, and Companion hands out the serializer.
 */
package app.tariff;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

/**
 * Запрос на перемещение договора на новый тариф
 */
@Serializable
public final class ChangeTariffRequestDto {

    /** ID договора */
    public final long connectionId;

    /** ID тарифа */
    public final long tariffId;

    /**
     * Deserialization constructor
     *
     * @param seen         Mask of the decoded fields
     * @param connectionId ID договора
     * @param tariffId     ID тарифа
     */
    public ChangeTariffRequestDto(
            final int seen,
            final long connectionId,
            final long tariffId) {

        // Bit 0x1 marks connection_id and bit 0x2 marks tariff_id, so both must be set. seen 3
        // passes. seen 1 gives 1 & 3 = 1, which raises the missing field error built from seen,
        // the required mask 3 and the descriptor's element names.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ChangeTariffRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.connectionId = connectionId;
        this.tariffId = tariffId;
    }

    /**
     * Default constructor
     *
     * @param connectionId ID договора
     * @param tariffId     ID тарифа
     */
    public ChangeTariffRequestDto(
            final long connectionId,
            final long tariffId) {

        // No check is made here, so any pair of values is accepted, including zero or negative
        // ids.
        this.connectionId = connectionId;
        this.tariffId = tariffId;
    }

    /**
     * Companion object providing the serializer
     */
    public static final ChangeTariffRequestDtoCompanion Companion = new ChangeTariffRequestDtoCompanion();

    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof ChangeTariffRequestDto)) {
            return false;
        }

        ChangeTariffRequestDto another = (ChangeTariffRequestDto) other;

        // Two requests are equal only when both ids match, regardless of which constructor made
        // them.
        if (!(this.connectionId == another.connectionId)) {
            return false;
        }

        if (!(this.tariffId == another.tariffId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low halves of each id. For connectionId 5 and tariffId
        // 7 the result is 5 * 31 + 7 = 162.
        int result = Long.hashCode(this.connectionId);

        result = result * 31 + Long.hashCode(this.tariffId);

        return result;
    }

    @Override
    public String toString() {
        return "ChangeTariffRequestDto(" +
                "connectionId=" + this.connectionId + ", " +
                "tariffId=" + this.tariffId +
                ")";
    }

}
