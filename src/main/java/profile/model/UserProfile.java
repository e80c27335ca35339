/*
 * Immutable snapshot of a user profile: ids, creation time, the isJuridical flag, optional name,
 * passport and birthday, the lists of phone contacts and emails, an optional main phone and an
 * avatar. equals and hashCode use every field, and the lists are compared element by element in
 * order under the List contract. toString prints nested contacts and emails through their own
 * toString.
 */
package profile.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    public final Long birthday;
    public final String avatar;
    public final List<Contact> contacts;
    public final List<Email> emails;
    public final long createDate;
    public final long id;
    public final boolean isJuridical;
    /**
     * Held apart from contacts; equality and hash treat it as its own field, whether or not the
     * same contact also appears in the list.
     */
    public final Contact mainPhone;
    public final String name;
    public final Passport passport;
    public final long userId;

    /**
     * Only contacts and emails are null-checked; name, passport, birthday, mainPhone and avatar
     * may be null. The lists are stored as given, not copied, so if they are mutable, later
     * changes to them alter this profile's equality and hash.
     */
    public UserProfile(long id, long userId, long createDate, boolean isJuridical, String name, Passport passport, Long birthday, List<Contact> contacts, List<Email> emails, Contact mainPhone, String avatar) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        Intrinsics.checkNotNullParameter(emails, "emails");
        this.id = id;
        this.userId = userId;
        this.createDate = createDate;
        this.isJuridical = isJuridical;
        this.name = name;
        this.passport = passport;
        this.birthday = birthday;
        this.contacts = contacts;
        this.emails = emails;
        this.mainPhone = mainPhone;
        this.avatar = avatar;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile userProfile = (UserProfile) obj;
        return this.id == userProfile.id && this.userId == userProfile.userId && this.createDate == userProfile.createDate && this.isJuridical == userProfile.isJuridical && Intrinsics.areEqual(this.name, userProfile.name) && Intrinsics.areEqual(this.passport, userProfile.passport) && Intrinsics.areEqual(this.birthday, userProfile.birthday) && Intrinsics.areEqual(this.contacts, userProfile.contacts) && Intrinsics.areEqual(this.emails, userProfile.emails) && Intrinsics.areEqual(this.mainPhone, userProfile.mainPhone) && Intrinsics.areEqual(this.avatar, userProfile.avatar);
    }

    public int hashCode() {
        int nameHash;
        int passportHash;
        int birthdayHash;
        int mainPhoneHash;
        // The four non-null scalars are folded first with factor 31; with id, userId and
        // createDate 0 and isJuridical false, combineBoolean is 1237 * 31 = 38347.
        int hashCode = Long.hashCode(this.id) * 31;
        int avatarHash = 0;
        int combineBoolean = (((hashCode + Long.hashCode(this.userId)) * 31 + Long.hashCode(this.createDate)) * 31 + Boolean.hashCode(this.isJuridical)) * 31;
        String name = this.name;
        // Each nullable field adds 0 when absent instead of throwing; continuing the example, a
        // null name gives afterName = 38347 * 31 = 1188757.
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        int afterName = (combineBoolean + nameHash) * 31;
        Passport passport = this.passport;
        if (passport == null) {
            passportHash = 0;
        } else {
            passportHash = passport.hashCode();
        }
        int afterPassport = (afterName + passportHash) * 31;
        Long birthday = this.birthday;
        if (birthday == null) {
            birthdayHash = 0;
        } else {
            birthdayHash = birthday.hashCode();
        }
        int afterBirthday = (afterPassport + birthdayHash) * 31;
        // Lists hash under the List contract over their elements in order, so an empty list adds 1
        // and reordering contacts changes the hash.
        int afterContacts = (afterBirthday + this.contacts.hashCode()) * 31;
        int afterEmails = (afterContacts + this.emails.hashCode()) * 31;
        Contact mainPhone = this.mainPhone;
        if (mainPhone == null) {
            mainPhoneHash = 0;
        } else {
            mainPhoneHash = mainPhone.hashCode();
        }
        int afterMainPhone = (afterEmails + mainPhoneHash) * 31;
        String avatar = this.avatar;
        if (avatar != null) {
            avatarHash = avatar.hashCode();
        }
        // The avatar hash is added last with no further multiply by 31.
        return afterMainPhone + avatarHash;
    }

    public String toString() {
        long id = this.id;
        long userId = this.userId;
        long createDate = this.createDate;
        boolean isJuridical = this.isJuridical;
        String name = this.name;
        Passport passport = this.passport;
        Long birthday = this.birthday;
        List<Contact> contacts = this.contacts;
        List<Email> emails = this.emails;
        Contact mainPhone = this.mainPhone;
        String avatar = this.avatar;
        // Builds the text field by field; a null name, passport or other optional field prints as
        // null.
        StringBuilder sb = new StringBuilder("UserProfile(id=");
        sb.append(id);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", createDate=");
        sb.append(createDate);
        sb.append(", isJuridical=");
        sb.append(isJuridical);
        sb.append(", name=");
        sb.append(name);
        sb.append(", passport=");
        sb.append(passport);
        sb.append(", birthday=");
        sb.append(birthday);
        sb.append(", contacts=");
        sb.append(contacts);
        sb.append(", emails=");
        sb.append(emails);
        sb.append(", mainPhone=");
        sb.append(mainPhone);
        sb.append(", avatar=");
        return sb.append(avatar).append(")").toString();
    }
}
