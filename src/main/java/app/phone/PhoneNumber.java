/*
 * Pairs a PhoneNumberExtension with the digits of a number, and compares, hashes and prints by
 * both parts. The one-argument constructor, which DEFAULT also uses, fills in
 * PhoneNumberExtension.RUSSIA.
 */
package app.phone;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber {
    public static final PhoneNumber DEFAULT = new PhoneNumber("0000000000");
    public final PhoneNumberExtension extension;
    public final String number;

    public PhoneNumber(final PhoneNumberExtension extension, final String number) {
        super();
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(number, "number");
        this.extension = extension;
        this.number = number;
    }

    public PhoneNumber(final String number) {
        this(PhoneNumberExtension.RUSSIA, number);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber phoneNumber = (PhoneNumber) other;
        // Extensions are compared with != rather than equals, so equality requires the very same
        // extension instance.
        if (this.extension != phoneNumber.extension) {
            return false;
        }
        return Intrinsics.areEqual(this.number, phoneNumber.number);
    }

    @Override
    public final int hashCode() {
        // Two numbers with the same digits but different extensions usually hash differently,
        // because the extension's hash is multiplied by 31 before the number's hash is added.
        int result = this.extension.hashCode() * 31;
        return this.number.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PhoneNumber(extension=" + this.extension + ", number=" + this.number + ")";
    }
}
