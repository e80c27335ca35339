/*
 * Immutable installment record with an id, a name, several money amounts and a debt figure.
 * InstallmentApiDtoSerializer builds it through the constructor that takes a mask, and that
 * constructor requires every key to be present. Five of the seven values may still be null, and
 * equals, hashCode and toString all handle those nulls.
 */
package app.connection.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;


@Serializable
public final class InstallmentApiDto {
    public static final InstallmentApiDtoCompanion Companion = new InstallmentApiDtoCompanion();
    /**
     * The boxed Doubles (cost, fullCost, rest and payedSum) may be null. inDebts is a primitive
     * and always holds a number.
     */
    public final Double cost;
    public final Double fullCost;
    public final double inDebts;
    public final long id;
    public final String name;
    public final Double payedSum;
    public final Double rest;

    /**
     * Bits 0 to 6 follow descriptor order: id, cost, name, full_cost, indebts, rest, payed_sum;
     * 127 covers all seven. A key present with a null value still sets its bit. So input that
     * gives cost as null passes the check and stores cost as null.
     */
    public InstallmentApiDto(int seenMask, long id, Double cost, String name, Double fullCost, double inDebts, Double rest, Double payedSum) {
        // All seven fields are required; report the missing ones
        if (127 != (seenMask & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, InstallmentApiDtoSerializer.INSTANCE.getDescriptor());
            // Never reached; the helper throws.
            throw null;
        }
        this.id = id;
        this.cost = cost;
        this.name = name;
        this.fullCost = fullCost;
        this.inDebts = inDebts;
        this.rest = rest;
        this.payedSum = payedSum;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (this == obj) {
            areEqual = true;
        } else if (!(obj instanceof InstallmentApiDto)) {
            return false;
        } else {
            InstallmentApiDto installmentApiDto = (InstallmentApiDto) obj;
            if (this.id != installmentApiDto.id) {
                return false;
            }
            // Intrinsics.areEqual accepts nulls and falls back to Double.equals. So two null costs
            // match, two NaN costs match, and 0.0 differs from -0.0.
            if (!Intrinsics.areEqual((Object) this.cost, (Object) installmentApiDto.cost)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, installmentApiDto.name)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.fullCost, (Object) installmentApiDto.fullCost)) {
                return false;
            }
            // The primitive debt figure uses Double.compare, which gives the same NaN and
            // signed-zero behaviour as the boxed fields.
            if (Double.compare(this.inDebts, installmentApiDto.inDebts) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.rest, (Object) installmentApiDto.rest)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.payedSum, (Object) installmentApiDto.payedSum)) {
                return false;
            }
            areEqual = true;
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31 in field order id, cost, name, fullCost, inDebts, rest,
        // payedSum; each null contributes 0.
        int idHash = Long.hashCode(this.id) * 31;
        Double cost = this.cost;
        int payedSumHash = 0;
        int costHash = (idHash + (cost == null ? 0 : cost.hashCode())) * 31;
        String name = this.name;
        int nameHash = (costHash + (name == null ? 0 : name.hashCode())) * 31;
        Double fullCost = this.fullCost;
        int inDebtsHash = ((nameHash + (fullCost == null ? 0 : fullCost.hashCode())) * 31 + Double.hashCode(this.inDebts)) * 31;
        Double rest = this.rest;
        int restHash = (inDebtsHash + (rest == null ? 0 : rest.hashCode())) * 31;
        Double payedSum = this.payedSum;
        if (payedSum != null) {
            payedSumHash = payedSum.hashCode();
        }
        return restHash + payedSumHash;
    }

    @Override
    public final String toString() {
        return "InstallmentApiDto(id=" + this.id + ", cost=" + this.cost + ", name=" + this.name + ", fullCost=" + this.fullCost + ", inDebts=" + this.inDebts + ", rest=" + this.rest + ", payedSum=" + this.payedSum + ")";
    }
}
