/*
 * Attribute variant that keeps only a type string; equality, hashing and the text form depend on
 * that string alone.
 */
package service.attributes;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownIxlaVioAttributes implements IxlaVioAttributes {
    public final String type;

    public UnknownIxlaVioAttributes(String type) {
        super();
        // type passes through Intrinsics.p before it is stored.
        Intrinsics.checkNotNullParameter(type, "type");
        // This is reached only with a non-null type, which is why hashCode below calls the field
        // with no null guard.
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownIxlaVioAttributes)) {
            return false;
        }

        UnknownIxlaVioAttributes that = (UnknownIxlaVioAttributes) other;
        if (!Intrinsics.areEqual(type, that.type)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Safe to call without a guard, because the constructor's check means type is never null.
        int result = type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UnknownIxlaVioAttributes(type=" + type + ")";
    }
}
