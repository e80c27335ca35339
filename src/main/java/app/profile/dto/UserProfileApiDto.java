/*
 * Holds an immutable user profile: ids, a creation date, the isJuridical flag, a name, a passport,
 * a birthday, lists of contacts and emails, a main phone contact and an avatar. The only
 * constructor takes a bitmask of the elements read during deserialization and checks that all
 * eleven are present before assigning fields. The static serializers array supplies element
 * serializers for the passport and the two lists, reusing ContactApiDtoSerializer and
 * EmailApiDtoSerializer. Equality, hashing and the text form walk the fields in constructor order.
 */
package app.profile.dto;

import app.passport.dto.PassportApiDto;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class UserProfileApiDto {
    public static final UserProfileApiDtoCompanion Companion = new UserProfileApiDtoCompanion();
    // Serializers for the non-primitive elements, indexed like the descriptor's elements
    public static final KSerializer[] serializers = {null, null, null, null, null,
            PassportApiDto.Companion.serializer(), null,
            new ArrayListSerializer(ContactApiDtoSerializer.INSTANCE),
            new ArrayListSerializer(EmailApiDtoSerializer.INSTANCE), null, null};

    public final String avatar;

    /**
     * Nullable: a null birthday adds 0 to the hash and equals another null birthday.
     */
    public final Long birthday;

    /**
     * Decoded at element index 7 through an ArrayListSerializer over ContactApiDtoSerializer.
     * Unlike name or avatar, it is hashed without a null check.
     */
    public final List<ContactApiDto> contacts;

    public final long createDate;

    /**
     * Decoded at element index 8 through an ArrayListSerializer over EmailApiDtoSerializer. Like
     * contacts, it is hashed directly with no null guard.
     */
    public final List<EmailApiDto> emails;

    public final long id;

    public final boolean isJuridical;

    /**
     * A single ContactApiDto at element index 9. It is null-checked when hashing and compared with
     * ContactApiDto.equals.
     */
    public final ContactApiDto mainPhone;

    public final String name;

    /**
     * Element index 5, the only field decoded through PassportApiDto's companion serializer. It
     * may be null, which hashes to 0.
     */
    public final PassportApiDto passport;

    public final long userId;

    /**
     * Bits 0 to 10 mark, in order, the eleven parameters that follow the mask, so a complete read
     * gives 2^11 - 1 = 2047. For example, omitting avatar (bit 10, value 1024) leaves 1023, and
     * 1023 & 2047 = 1023, so the missing-field exception is thrown.
     */
    public UserProfileApiDto(int seenMask, long id, long userId, long createDate, boolean isJuridical, String name, PassportApiDto passport, Long birthday, List<ContactApiDto> contacts, List<EmailApiDto> emails, ContactApiDto mainPhone, String avatar) {
        // All eleven fields are required
        if (2047 != (seenMask & 2047)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 2047, UserProfileApiDtoSerializer.instance.getDescriptor());
        }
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfileApiDto)) {
            return false;
        }
        UserProfileApiDto userProfileApiDto = (UserProfileApiDto) obj;
        if (this.id != userProfileApiDto.id) {
            return false;
        }
        if (this.userId != userProfileApiDto.userId) {
            return false;
        }
        if (this.createDate != userProfileApiDto.createDate) {
            return false;
        }
        if (this.isJuridical != userProfileApiDto.isJuridical) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userProfileApiDto.name)) {
            return false;
        }
        // The passport, the two lists and the main phone are compared by their own equals. List
        // equality therefore depends on element order and on the equality of ContactApiDto and
        // EmailApiDto.
        if (!Intrinsics.areEqual(this.passport, userProfileApiDto.passport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, userProfileApiDto.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contacts, userProfileApiDto.contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emails, userProfileApiDto.emails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainPhone, userProfileApiDto.mainPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, userProfileApiDto.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order as result = (result + hash) * 31. Nullable fields
        // add 0 when null, while contacts and emails are hashed unconditionally.
        int result = Long.hashCode(this.id) * 31;
        result = (Long.hashCode(this.userId) + result) * 31;
        result = (Long.hashCode(this.createDate) + result) * 31;
        result = (Boolean.hashCode(this.isJuridical) + result) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        PassportApiDto passport = this.passport;
        result = (result + (passport == null ? 0 : passport.hashCode())) * 31;
        Long birthday = this.birthday;
        result = (result + (birthday == null ? 0 : birthday.hashCode())) * 31;
        result = (this.contacts.hashCode() + result) * 31;
        result = (this.emails.hashCode() + result) * 31;
        ContactApiDto mainPhone = this.mainPhone;
        result = (result + (mainPhone == null ? 0 : mainPhone.hashCode())) * 31;
        String avatar = this.avatar;
        // The last field is added without a final multiplication by 31.
        return result + (avatar != null ? avatar.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserProfileApiDto(id=");
        builder.append(this.id);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", createDate=");
        builder.append(this.createDate);
        builder.append(", isJuridical=");
        builder.append(this.isJuridical);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", passport=");
        builder.append(this.passport);
        builder.append(", birthday=");
        builder.append(this.birthday);
        builder.append(", contacts=");
        builder.append(this.contacts);
        builder.append(", emails=");
        builder.append(this.emails);
        builder.append(", mainPhone=");
        builder.append(this.mainPhone);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(")");
        return builder.toString();
    }
}
