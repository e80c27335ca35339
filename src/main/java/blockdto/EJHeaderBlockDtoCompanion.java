/*
 * Returns the shared EJHeaderBlockDtoSerializer singleton for EJHeaderBlockDto.
 */
package blockdto;

import kotlinx.serialization.KSerializer;

public final class EJHeaderBlockDtoCompanion {
    public final KSerializer serializer() {
        return EJHeaderBlockDtoSerializer.INSTANCE;
    }
}
