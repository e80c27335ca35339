/*
 * An immutable record of one installment with its id, name and money amounts; equals, hashCode and
 * toString cover all seven fields in declaration order. TariffDetails collects the ids of these
 * records to tell which services of an installment entry are matched and which become additional.
 */
package service;

import kotlin.jvm.internal.Intrinsics;

public final class Installment {
    public final long id;
    public final Double cost;
    public final String name;
    public final Double fullCost;
    /**
     * The only amount held as a primitive, so it cannot be null; the boxed amounts may be.
     */
    public final double inDebts;
    public final Double rest;
    public final Double payedSum;

    public Installment(long id, Double cost, String name, Double fullCost, double inDebts, Double rest, Double payedSum) {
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
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Installment)) {
            return false;
        }
        Installment installment = (Installment) obj;
        if (this.id != installment.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // and a non-null amount differ.
        if (!Intrinsics.areEqual(this.cost, installment.cost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, installment.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullCost, installment.fullCost)) {
            return false;
        }
        // Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.inDebts, installment.inDebts) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rest, installment.rest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payedSum, installment.payedSum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, with null fields adding 0; the
        // fields enter in the same order equals checks them.
        int idHash = Long.hashCode(this.id) * 31;
        Double cost = this.cost;
        int withCost = (idHash + (cost == null ? 0 : cost.hashCode())) * 31;
        String name = this.name;
        int withName = (withCost + (name == null ? 0 : name.hashCode())) * 31;
        Double fullCost = this.fullCost;
        // Adds fullCost, then folds in inDebts in the same expression before the next multiply.
        int withInDebts = ((withName + (fullCost == null ? 0 : fullCost.hashCode())) * 31 + Double.hashCode(this.inDebts)) * 31;
        Double rest = this.rest;
        int withRest = (withInDebts + (rest == null ? 0 : rest.hashCode())) * 31;
        Double payedSum = this.payedSum;
        return withRest + (payedSum != null ? payedSum.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Installment(id=" + this.id + ", cost=" + this.cost + ", name=" + this.name + ", fullCost=" + this.fullCost + ", inDebts=" + this.inDebts + ", rest=" + this.rest + ", payedSum=" + this.payedSum + ")";
    }
}
