/*
 * Describes a user who sent a chat message: a required userId plus six optional strings for name,
 * photo, url, phone, email and invite. The decoding constructor insists that all seven elements
 * were read, even the nullable ones, while the constructor for use in code checks only userId.
 * Equality compares all seven fields in that order, and hashing and toString combine them in the
 * same order. UserSenderApiDtoSerializer maps userId to the serial key id.
 */
package chat.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;


/**
 * Инициатор (отправитель) сообщения пользователь.
 */
@Serializable
public final class UserSenderApiDto {
    public static final UserSenderApiDtoCompanion Companion = new UserSenderApiDtoCompanion();

    public final String email;

    public final String invite;

    public final String name;

    public final String phone;

    public final String photo;

    public final String url;

    public final String userId;

    /**
     * 127 is 0x7F, one bit per element from userId (bit 0) to invite (bit 6); without invite seen
     * is 63, and 63 & 127 = 63 throws, even though invite may be null.
     */
    public UserSenderApiDto(int seen, String userId, String name, String photo, String url, String phone, String email, String invite) {
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, UserSenderApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.name = name;
        this.photo = photo;
        this.url = url;
        this.phone = phone;
        this.email = email;
        this.invite = invite;
    }

    /**
     * Every field except userId may be null.
     */
    public UserSenderApiDto(String userId, String name, String photo, String url, String phone, String email, String invite) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.name = name;
        this.photo = photo;
        this.url = url;
        this.phone = phone;
        this.email = email;
        this.invite = invite;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSenderApiDto)) {
            return false;
        }
        UserSenderApiDto userSenderApiDto = (UserSenderApiDto) obj;
        if (!Intrinsics.areEqual(this.userId, userSenderApiDto.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userSenderApiDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, userSenderApiDto.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, userSenderApiDto.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, userSenderApiDto.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userSenderApiDto.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.invite, userSenderApiDto.invite);
    }

    @Override // Object
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with null adding 0; if all six
        // optional fields are null the result is userId.hashCode() * 31^6, wrapping on int
        // overflow.
        int result = this.userId.hashCode() * 31;
        String name = this.name;
        int result2 = (result + (name == null ? 0 : name.hashCode())) * 31;
        String photo = this.photo;
        int result3 = (result2 + (photo == null ? 0 : photo.hashCode())) * 31;
        String url = this.url;
        int result4 = (result3 + (url == null ? 0 : url.hashCode())) * 31;
        String phone = this.phone;
        int result5 = (result4 + (phone == null ? 0 : phone.hashCode())) * 31;
        String email = this.email;
        int result6 = (result5 + (email == null ? 0 : email.hashCode())) * 31;
        String invite = this.invite;
        return result6 + (invite != null ? invite.hashCode() : 0);
    }

    @Override // Object
    public String toString() {
        StringBuilder sb = new StringBuilder("UserSenderApiDto(userId=");
        sb.append(this.userId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", invite=");
        return sb.append(this.invite).append(")").toString();
    }
}
