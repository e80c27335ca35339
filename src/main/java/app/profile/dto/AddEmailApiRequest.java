/*
 * Immutable request body holding an email and a boolean flag. AddEmailApiRequestSerializer builds
 * it through the bitmask constructor, and code builds it through the two-argument one; equality
 * and hashing use both fields.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddEmailApiRequest {
    public static final AddEmailApiRequestCompanion Companion = new AddEmailApiRequestCompanion();

    public final String email;
    public final boolean isAlert;

    public AddEmailApiRequest(int bits, String email, boolean alert) {
        // Bit 0 marks email as decoded and bit 1 marks is_alert. For example, bits 1 gives 1 & 3 =
        // 1, so the helper throws MissingFieldException.
        if ((bits & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(bits, 3, AddEmailApiRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.email = email;
        this.isAlert = alert;
    }

    public AddEmailApiRequest(String email, boolean alert) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.isAlert = alert;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddEmailApiRequest)) {
            return false;
        }
        AddEmailApiRequest req = (AddEmailApiRequest) other;
        return Intrinsics.areEqual(email, req.email) && isAlert == req.isAlert;
    }

    @Override
    public int hashCode() {
        // For example, email "a" (hash 97) with true gives 97 * 31 + 1231 = 4238.
        return Boolean.hashCode(isAlert) + (email.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AddEmailApiRequest(email=" + email + ", forMailing=" + isAlert + ")";
    }
}
