/*
 * Immutable request that confirms a new email with a code. forMailing is fixed to false, and
 * equality, hashing and toString go through the fields in the order email, forMailing, code.
 */
package profile.model;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAddEmailRequest {
    public final String code;
    public final String email;
    public final boolean forMailing;

    /**
     * The constructor takes email then code, which differs from the field order used by equals and
     * hashCode.
     */
    public ConfirmAddEmailRequest(String email, String code) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        this.email = email;
        this.forMailing = false;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmAddEmailRequest)) {
            return false;
        }
        ConfirmAddEmailRequest confirmAddEmailRequest = (ConfirmAddEmailRequest) obj;
        return Intrinsics.areEqual(this.email, confirmAddEmailRequest.email) && this.forMailing == confirmAddEmailRequest.forMailing && Intrinsics.areEqual(this.code, confirmAddEmailRequest.code);
    }

    public int hashCode() {
        // Example: email "a" and code "b" give 98 + (97 * 31 + 1237) * 31 = 98 + 4244 * 31 =
        // 131662.
        return this.code.hashCode() + (this.email.hashCode() * 31 + Boolean.hashCode(this.forMailing)) * 31;
    }

    public String toString() {
        String email = this.email;
        boolean forMailing = this.forMailing;
        return new StringBuilder("ConfirmAddEmailRequest(email=").append(email).append(", forMailing=").append(forMailing).append(", code=").append(this.code).append(")").toString();
    }
}
