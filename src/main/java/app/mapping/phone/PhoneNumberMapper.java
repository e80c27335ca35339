package app.mapping.phone;

import kotlin.jvm.internal.Intrinsics;

import app.phone.PhoneNumber;
import app.phone.PhoneNumberExtension;

import phonenumber.dto.PhoneNumberApiDto;


public final class PhoneNumberMapper {
    public static PhoneNumber toDomain(PhoneNumberApiDto phoneNumberApiDto) {
        try {
            Intrinsics.checkNotNullParameter(phoneNumberApiDto, "source");
            StringBuilder sb = new StringBuilder();
            String extension = phoneNumberApiDto.extension;
            int length = extension.length();
            // keep only the digits
            for (int i = 0; i < length; i++) {
                char ch = extension.charAt(i);
                // ':' is the character right after '9', so this accepts exactly '0' to '9'; for
                // example "+7 (12)" yields "712".
                if ('0' <= ch && ch < ':') {
                    sb.append(ch);
                }
            }
            String digits = sb.toString();
            Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
            PhoneNumberExtension parsed = PhoneNumberExtension.fromString(digits);
            return new PhoneNumber(parsed, phoneNumberApiDto.phoneNumber);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PhoneNumberApiDto toDto(PhoneNumber phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "source");
        return new PhoneNumberApiDto(phoneNumber.extension.data.startNumber, phoneNumber.number);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails here; returning RuntimeException lets callers
        // write throw rethrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
