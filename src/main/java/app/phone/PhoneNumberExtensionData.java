/*
 * Holds a starting-number string together with a flag emoji string, with value equality, hashing
 * and printing over both fields.
 */
package app.phone;


import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberExtensionData {
    public final String startNumber;
    public final String flagEmoji;

    /**
     * hashCode dereferences both fields, so both must be non-null for hashing to work.
     */
    public PhoneNumberExtensionData(final String startNumber, final String flagEmoji) {
        super();
        this.startNumber = startNumber;
        this.flagEmoji = flagEmoji;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberExtensionData)) {
            return false;
        }
        PhoneNumberExtensionData data = (PhoneNumberExtensionData) other;
        if (!Intrinsics.areEqual(this.startNumber, data.startNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.flagEmoji, data.flagEmoji);
    }

    @Override
    public final int hashCode() {
        // startNumber is weighted by 31, so swapping the two strings usually changes the hash.
        int result = this.startNumber.hashCode() * 31;
        return this.flagEmoji.hashCode() + result;
    }

    @Override
    public final String toString() {
        return (
            new StringBuilder("PhoneNumberExtensionData(startNumber=").append(this.startNumber).append(", flagEmoji=")).append(
            this.flagEmoji).append(
            ")"
        ).toString();
    }
}
