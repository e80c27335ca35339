/*
 * Holds a PhoneNumberMapper passed to the constructor, which rejects null; the class declares
 * nothing besides that field and its constructor.
 */
package app.mapping.phone;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberService {
    public final PhoneNumberMapper phoneNumberMapper;

    public PhoneNumberService(PhoneNumberMapper phoneNumberMapper) {
        Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
        this.phoneNumberMapper = phoneNumberMapper;
    }
}
