/*
 * Attribute variant that holds a list of phone numbers. Equality compares the lists element by
 * element in order.
 */
package service.attributes;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoipIxlaVioAttributes implements IxlaVioAttributes {
    public final List phoneNumbers;

    public VoipIxlaVioAttributes(ArrayList phoneNumbers) {
        super();
        // Stores the given ArrayList without copying it, so changes made later through the
        // caller's reference change this object's equality and hash.
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoipIxlaVioAttributes)) {
            return false;
        }

        VoipIxlaVioAttributes that = (VoipIxlaVioAttributes) other;
        if (!Intrinsics.areEqual(phoneNumbers, that.phoneNumbers)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the list directly, so a null list, which the constructor accepts,
        // throws NullPointerException here.
        int result = phoneNumbers.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "VoipIxlaVioAttributes(phoneNumbers=" + phoneNumbers + ")";
    }
}
