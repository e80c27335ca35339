/*
 * Immutable phone contact owned by a user, with flags for mailing, authentication and forwarding.
 * Two contacts are equal only when id, userId, number and all three flags match.
 */
package profile.model;

import app.phone.PhoneNumber;
import kotlin.jvm.internal.Intrinsics;

public final class Contact {
    public final boolean forAuth;
    public final boolean forMailing;
    public final boolean forwardingEnabled;
    public final long id;
    public final PhoneNumber phoneNumber;
    public final long userId;

    /**
     * phoneNumber is stored without a null check, but hashCode calls its hashCode, so a null
     * number makes hashing throw while equals and toString still work.
     */
    public Contact(long id, long userId, PhoneNumber phoneNumber, boolean forMailing, boolean forAuth, boolean forwardingEnabled) {
        this.id = id;
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.forMailing = forMailing;
        this.forAuth = forAuth;
        this.forwardingEnabled = forwardingEnabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) obj;
        return this.id == contact.id && this.userId == contact.userId && Intrinsics.areEqual(this.phoneNumber, contact.phoneNumber) && this.forMailing == contact.forMailing && this.forAuth == contact.forAuth && this.forwardingEnabled == contact.forwardingEnabled;
    }

    public int hashCode() {
        // Folds the fields in the order id, userId, phoneNumber, forMailing, forAuth,
        // forwardingEnabled, multiplying by 31 between each; each boolean adds 1231 for true and
        // 1237 for false.
        return Boolean.hashCode(this.forwardingEnabled) + (((this.phoneNumber.hashCode() + (Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31) * 31 + Boolean.hashCode(this.forMailing)) * 31 + Boolean.hashCode(this.forAuth)) * 31;
    }

    public String toString() {
        long id = this.id;
        long userId = this.userId;
        PhoneNumber phoneNumber = this.phoneNumber;
        boolean forMailing = this.forMailing;
        boolean forAuth = this.forAuth;
        boolean forwardingEnabled = this.forwardingEnabled;
        return "Contact(id=" + id + ", userId=" + userId + ", phoneNumber=" + phoneNumber + ", forMailing=" + forMailing + ", forAuth=" + forAuth + ", forwardingEnabled=" + forwardingEnabled + ")";
    }
}
