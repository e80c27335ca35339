/*
 * Immutable result of an email change, carrying a non-null message and a success flag, with value
 * equality over both.
 */
package profile.model;

import kotlin.jvm.internal.Intrinsics;

public final class EmailChangeResponse {
    public final String message;
    public final boolean success;

    public EmailChangeResponse(String message, boolean success) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.success = success;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailChangeResponse)) {
            return false;
        }
        EmailChangeResponse emailChangeResponse = (EmailChangeResponse) obj;
        return Intrinsics.areEqual(this.message, emailChangeResponse.message) && this.success == emailChangeResponse.success;
    }

    public int hashCode() {
        // This is the message hash times 31, plus 1231 when success is true or 1237 when false, so
        // the same message with different outcomes hashes apart.
        return Boolean.hashCode(this.success) + (this.message.hashCode() * 31);
    }

    public String toString() {
        return "EmailChangeResponse(message=" + this.message + ", success=" + this.success + ")";
    }
}
