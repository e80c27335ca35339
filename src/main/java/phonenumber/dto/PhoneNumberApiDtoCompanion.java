/*
 * Returns the shared PhoneNumberApiDtoSerializer singleton for PhoneNumberApiDto.
 */
package phonenumber.dto;

import kotlinx.serialization.KSerializer;

public final class PhoneNumberApiDtoCompanion {
    public final KSerializer serializer() {
        return PhoneNumberApiDtoSerializer.INSTANCE;
    }
}
