/*
 * Returns the shared EJUnknownBlockDtoSerializer singleton for EJUnknownBlockDto.
 */
package blockdto;

import kotlinx.serialization.KSerializer;

public final class EJUnknownBlockDtoCompanion {
    public final KSerializer serializer() {
        return EJUnknownBlockDtoSerializer.INSTANCE;
    }
}
