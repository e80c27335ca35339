/*
 * Returns IxlaVioDetailsApiDtoSerializer.INSTANCE, typed as the serializer for
 * IxlaVioDetailsApiDto.
 */
package app.connection.ixlavio;

import kotlinx.serialization.KSerializer;

public final class IxlaVioDetailsApiDtoCompanion {
    public final KSerializer<IxlaVioDetailsApiDto> serializer() {
        return IxlaVioDetailsApiDtoSerializer.INSTANCE;
    }
}
