/*
 * Returns the shared EJImageBlockDtoSerializer singleton for EJImageBlockDto.
 */
package blockdto;

import kotlinx.serialization.KSerializer;

public final class EJImageBlockDtoCompanion {
    public final KSerializer serializer() {
        return EJImageBlockDtoSerializer.INSTANCE;
    }
}
