/*
 * Immutable request body for adding an email address, with value equality over email and the
 * forMailing flag.
 */
package profile.model;

import kotlin.jvm.internal.Intrinsics;

public final class AddEmailRequest {
    public final String email;
    public final boolean forMailing;

    public AddEmailRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        // Always false here, so requests built from the same email are equal.
        this.forMailing = false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddEmailRequest)) {
            return false;
        }
        AddEmailRequest addEmailRequest = (AddEmailRequest) obj;
        return Intrinsics.areEqual(this.email, addEmailRequest.email) && this.forMailing == addEmailRequest.forMailing;
    }

    public int hashCode() {
        // This is 31 times the email hash plus 1237 for false; for email "a" it is 97 * 31 + 1237
        // = 4244.
        return Boolean.hashCode(this.forMailing) + (this.email.hashCode() * 31);
    }

    public String toString() {
        return "AddEmailRequest(email=" + this.email + ", forMailing=" + this.forMailing + ")";
    }
}
