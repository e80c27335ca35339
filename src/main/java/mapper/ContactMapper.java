/*
 * Converts contacts between the profile model and the database DTO in both directions, converting
 * the phone number inline each way. toModel and toDbDto mirror each other: the ids and the three
 * flags are copied unchanged, and the phone extension travels as its enum constant name, written
 * with name() and read back with valueOf. The stored phone number mapper is never called for the
 * conversion; it only has to be non-null.
 */
package mapper;

import app.mapping.phone.PhoneNumberMapper;

import app.phone.PhoneNumber;
import app.phone.PhoneNumberExtension;

import profile.model.Contact;

import ru.telvotia.esys.shared.core.db.dto.PhoneNumberDbDto;
import ru.telvotia.esys.shared.userProfile.db.dto.ContactDbDto;

public final class ContactMapper {
    /**
     * Set on every constructor path after a non-null check, and dereferenced by both mapping
     * methods.
     */
    public final PhoneNumberMapper phoneNumberMapper;

    // Every variant stores the mapper the same way.
    public ContactMapper(PhoneNumberMapper phoneNumberMapper, int variant) {
        // The variant value picks a branch but never changes the outcome; any int, including
        // values outside 1 to 4, ends in the same check and assignment.
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    if (variant != 4) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
                        this.phoneNumberMapper = phoneNumberMapper;
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
                    this.phoneNumberMapper = phoneNumberMapper;
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
                this.phoneNumberMapper = phoneNumberMapper;
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
            this.phoneNumberMapper = phoneNumberMapper;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
        this.phoneNumberMapper = phoneNumberMapper;
    }

    public final Contact toModel(ContactDbDto source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        long id = source.getId();
        long userId = source.getUserId();
        PhoneNumberDbDto phoneNumber = source.getPhoneNumber();
        // A contact row without a phone number fails here rather than producing a model with no
        // phone.
        kotlin.jvm.internal.Intrinsics.checkNotNull(phoneNumber);
        // null check on the mapper; the phone number mapping is done inline
        this.phoneNumberMapper.getClass();
        // valueOf is case-sensitive, so the stored extension must match an enum constant name
        // exactly; an unknown or differently cased name throws IllegalArgumentException.
        PhoneNumber phoneNumberModel = new PhoneNumber(PhoneNumberExtension.valueOf(phoneNumber.getExtension()), phoneNumber.getNumber());
        return new Contact(id, userId, phoneNumberModel, source.getForMailing(), source.getForAuth(), source.getForwardingEnabled());
    }

    public final ContactDbDto toDbDto(Contact source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        ContactDbDto contactDbDto = new ContactDbDto();
        contactDbDto.setId(source.id);
        contactDbDto.setUserId(source.userId);
        this.phoneNumberMapper.getClass();
        PhoneNumber phoneNumber = source.phoneNumber;
        // Rejects a model whose phone number is null before any of its fields are read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber, "source");
        PhoneNumberDbDto phoneNumberDbDto = new PhoneNumberDbDto();
        // name() writes exactly the form that valueOf in toModel expects, so a contact survives a
        // round trip unchanged.
        phoneNumberDbDto.setExtension(phoneNumber.extension.name());
        phoneNumberDbDto.setNumber(phoneNumber.number);
        contactDbDto.setPhoneNumber(phoneNumberDbDto);
        contactDbDto.setForMailing(source.forMailing);
        contactDbDto.setForAuth(source.forAuth);
        contactDbDto.setForwardingEnabled(source.forwardingEnabled);
        return contactDbDto;
    }
}
