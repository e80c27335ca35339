/*
 * Attribute variant that carries one PhoneNumber. Equality, hashing and the text form depend on
 * that number alone.
 */
package service.attributes;

import app.phone.PhoneNumber;
import kotlin.jvm.internal.Intrinsics;

public final class H24tvIxlaVioAttributes implements IxlaVioAttributes {
    public final PhoneNumber phoneNumber;

    public H24tvIxlaVioAttributes(PhoneNumber phoneNumber) {
        super();
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof H24tvIxlaVioAttributes)) {
            return false;
        }

        H24tvIxlaVioAttributes that = (H24tvIxlaVioAttributes) other;
        if (!Intrinsics.areEqual(phoneNumber, that.phoneNumber)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the field directly, so a null phoneNumber, which the constructor
        // accepts, throws NullPointerException here, though equals copes with it through null-safe
        // comparison.
        int result = phoneNumber.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "H24tvIxlaVioAttributes(phoneNumber=" + phoneNumber + ")";
    }
}
