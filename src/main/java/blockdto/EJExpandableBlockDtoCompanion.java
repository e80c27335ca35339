/*
 * Returns the shared EJExpandableBlockDtoSerializer singleton for EJExpandableBlockDto.
 */
package blockdto;

import kotlinx.serialization.KSerializer;

public final class EJExpandableBlockDtoCompanion {
    public final KSerializer serializer() {
        return EJExpandableBlockDtoSerializer.INSTANCE;
    }
}
