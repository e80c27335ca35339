/*
 * Gives callers the one shared InstallmentIxlaVioAttributesApiDtoSerializer instance instead of
 * building a new serializer.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

public final class InstallmentIxlaVioAttributesApiDtoCompanion {
    public final KSerializer<InstallmentIxlaVioAttributesApiDto> serializer() {
        return InstallmentIxlaVioAttributesApiDtoSerializer.INSTANCE;
    }
}
