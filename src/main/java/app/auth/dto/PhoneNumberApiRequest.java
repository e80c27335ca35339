/*
 * Wraps one PhoneNumberApiDto as a request for kotlinx.serialization.
 * PhoneNumberApiRequestSerializer.deserialize builds it through the bitmask constructor. The
 * one-argument constructor builds a request directly with no check.
 */
package app.auth.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import phonenumber.dto.PhoneNumberApiDto;

import kotlinx.serialization.Serializable;

@Serializable
public final class PhoneNumberApiRequest {

    public static final PhoneNumberApiRequestCompanion Companion = new PhoneNumberApiRequestCompanion();
    public final PhoneNumberApiDto phone;

    /**
     * If bit 0 is clear, the phone element was never read (for example seen = 0), and a
     * missing-field exception is thrown before phone is stored.
     */
    public PhoneNumberApiRequest(int seen, PhoneNumberApiDto phone) {
        // the single field is required: bit 0 must be set
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PhoneNumberApiRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phone = phone;
    }

    public PhoneNumberApiRequest(PhoneNumberApiDto phone) {
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhoneNumberApiRequest)) {
            return false;
        } else if (!Intrinsics.areEqual(this.phone, ((PhoneNumberApiRequest)other).phone)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Calls phone.hashCode() with no null guard, so phone must be non-null here. equals, by
        // contrast, compares through Intrinsics.areEqual.
        return this.phone.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder("PhoneNumberApiRequest(phone=")).append(this.phone).append(')').toString();
    }
}
