/*
 * Attribute variant that holds a list of installments. Two instances are equal when their lists
 * hold equal elements in the same order, as List.equals defines.
 */
package service.attributes;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstallmentIxlaVioAttributes implements IxlaVioAttributes {
    public final List installments;

    /**
     * Keeps the given list itself and makes no copy, so later changes to that ArrayList show
     * through this object and change its hash.
     */
    public InstallmentIxlaVioAttributes(ArrayList installments) {
        super();
        this.installments = installments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallmentIxlaVioAttributes)) {
            return false;
        }

        InstallmentIxlaVioAttributes that = (InstallmentIxlaVioAttributes) other;
        if (!Intrinsics.areEqual(installments, that.installments)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The list's hash depends on every element and on their order. A null list throws
        // NullPointerException here.
        int result = installments.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InstallmentIxlaVioAttributes(installments=" + installments + ")";
    }
}
