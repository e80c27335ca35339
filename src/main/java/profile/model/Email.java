/*
 * Immutable stored email address belonging to a user, identified by id and userId and flagged for
 * mailing; equality covers all four fields.
 */
package profile.model;

import kotlin.jvm.internal.Intrinsics;

public final class Email {

    public final long id;
    public final boolean forMailing;
    public final String email;
    public final long userId;

    public Email(long id, long userId, String email, boolean forMailing) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.id = id;
        this.userId = userId;
        this.email = email;
        this.forMailing = forMailing;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Email)) {
            return false;
        }
        Email other = (Email) obj;
        return this.id == other.id && this.userId == other.userId && Intrinsics.areEqual(this.email, other.email) && this.forMailing == other.forMailing;
    }

    public int hashCode() {
        // Combines id, userId, email and forMailing in that order with factor 31. For id 0, userId
        // 0, email "a" and false, this gives ((0 * 31 + 0) * 31 + 97) * 31 + 1237 = 4244.
        return Boolean.hashCode(this.forMailing) + ((Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31 + this.email.hashCode()) * 31;
    }

    public String toString() {
        long id = this.id;
        long userId = this.userId;
        String email = this.email;
        boolean forMailing = this.forMailing;
        return "Email(id=" + id + ", userId=" + userId + ", email=" + email + ", forMailing=" + forMailing + ")";
    }
}
