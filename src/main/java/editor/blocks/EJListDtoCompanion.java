/*
 * Hands out the shared EJListDtoSerializer singleton.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class EJListDtoCompanion {
    public final KSerializer serializer() {
        return EJListDtoSerializer.INSTANCE;
    }
}
