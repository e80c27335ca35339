/*
 * Immutable record of a message sender: a required userId and six optional strings for name,
 * photo, url, phone, email and invite. Equality compares all seven fields with null-safe checks,
 * and the hash folds them in constructor order with multiplier 31.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

public final class UserSender {
    public final String email;
    public final String invite;
    public final String name;
    public final String phone;
    public final String photo;
    public final String url;
    public final String userId;

    /**
     * Only userId is null-checked; the other six fields may be null, which equals and hashCode
     * both tolerate.
     */
    public UserSender(String userId, String name, String photo, String url, String phone, String email, String invite) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.name = name;
        this.photo = photo;
        this.url = url;
        this.phone = phone;
        this.email = email;
        this.invite = invite;
    }

    /**
     * Two senders are equal only when all seven fields match, with two nulls counting as a match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSender)) {
            return false;
        }
        UserSender userSender = (UserSender) obj;
        String userId = userSender.userId;
        if (Intrinsics.areEqual(this.userId, userId) && Intrinsics.areEqual(this.name, userSender.name) && Intrinsics.areEqual(this.photo, userSender.photo) && Intrinsics.areEqual(this.url, userSender.url) && Intrinsics.areEqual(this.phone, userSender.phone) && Intrinsics.areEqual(this.email, userSender.email) && Intrinsics.areEqual(this.invite, userSender.invite)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash, or 0 when the field is null, and multiplies by 31,
        // in constructor order. Only invite is added after the last multiply, and large values
        // wrap around in int arithmetic.
        int userIdHash = this.userId.hashCode() * 31;
        String name = this.name;
        int nameHash = (userIdHash + (name == null ? 0 : name.hashCode())) * 31;
        String photo = this.photo;
        int photoHash = (nameHash + (photo == null ? 0 : photo.hashCode())) * 31;
        String url = this.url;
        int urlHash = (photoHash + (url == null ? 0 : url.hashCode())) * 31;
        String phone = this.phone;
        int phoneHash = (urlHash + (phone == null ? 0 : phone.hashCode())) * 31;
        String email = this.email;
        int emailHash = (phoneHash + (email == null ? 0 : email.hashCode())) * 31;
        String invite = this.invite;
        return emailHash + (invite != null ? invite.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserSender(userId=").append(this.userId).append(", name=").append(this.name).append(", photo=")
                .append(this.photo).append(", url=").append(this.url).append(", phone=").append(this.phone).append(", email=").append(this.email)
                .append(", invite=").append(this.invite).append(")").toString();
    }
}
