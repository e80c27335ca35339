/*
 * Immutable request for changing an email address, where emailId and code are nullable and only
 * email is required. Equality and hashing cover all four fields in the constructor's order.
 */
package profile.model;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeEmailRequest {
    public final String code;
    public final String email;
    public final Long emailId;
    public final boolean forMailing;

    public ChangeEmailRequest(Long emailId, String code, String email, boolean forMailing) {
        // Only email is null-checked; a null emailId or code is kept and handled by equals,
        // hashCode and toString.
        Intrinsics.checkNotNullParameter(email, "email");
        this.emailId = emailId;
        this.code = code;
        this.email = email;
        this.forMailing = forMailing;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeEmailRequest)) {
            return false;
        }
        ChangeEmailRequest changeEmailRequest = (ChangeEmailRequest) obj;
        return Intrinsics.areEqual(this.emailId, changeEmailRequest.emailId) && Intrinsics.areEqual(this.code, changeEmailRequest.code) && Intrinsics.areEqual(this.email, changeEmailRequest.email) && this.forMailing == changeEmailRequest.forMailing;
    }

    public int hashCode() {
        int emailIdHash;
        Long emailId = this.emailId;
        int codeHash = 0;
        // A null emailId or code contributes 0 to the hash instead of throwing.
        if (emailId == null) {
            emailIdHash = 0;
        } else {
            emailIdHash = emailId.hashCode();
        }
        int partial = emailIdHash * 31;
        String code = this.code;
        if (code != null) {
            codeHash = code.hashCode();
        }
        // Example: with emailId and code null, email "a" and forMailing false, this gives ((0 + 0)
        // * 31 + 97) * 31 + 1237 = 4244.
        return Boolean.hashCode(this.forMailing) + ((partial + codeHash) * 31 + this.email.hashCode()) * 31;
    }

    public String toString() {
        Long emailId = this.emailId;
        String code = this.code;
        String email = this.email;
        boolean forMailing = this.forMailing;
        return "ChangeEmailRequest(emailId=" + emailId + ", code=" + code + ", email=" + email + ", forMailing=" + forMailing + ")";
    }
}
