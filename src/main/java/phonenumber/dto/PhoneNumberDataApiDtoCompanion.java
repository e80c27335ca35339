/*
 * Returns the shared PhoneNumberDataApiDtoSerializer singleton for PhoneNumberDataApiDto.
 */
package phonenumber.dto;

import kotlinx.serialization.KSerializer;

public final class PhoneNumberDataApiDtoCompanion {
    public final KSerializer serializer() {
        return PhoneNumberDataApiDtoSerializer.INSTANCE;
    }
}
