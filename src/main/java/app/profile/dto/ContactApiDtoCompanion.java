/*
 * Returns the shared ContactApiDtoSerializer instance as the contact serializer.
 */
package app.profile.dto;

import kotlinx.serialization.KSerializer;

public final class ContactApiDtoCompanion {
    public final KSerializer<ContactApiDto> serializer() {
        return ContactApiDtoSerializer.INSTANCE;
    }
}
