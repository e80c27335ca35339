/*
 * Returns the single InstallmentApiDtoSerializer instance for reading and writing
 * InstallmentApiDto.
 */
package app.connection.dto2;

import kotlinx.serialization.KSerializer;

public final class InstallmentApiDtoCompanion {
    public final KSerializer<InstallmentApiDto> serializer() {
        return InstallmentApiDtoSerializer.INSTANCE;
    }
}
