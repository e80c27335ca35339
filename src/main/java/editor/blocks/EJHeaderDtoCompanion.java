/*
 * Hands out the shared EJHeaderDtoSerializer singleton.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class EJHeaderDtoCompanion {
    public final KSerializer serializer() {
        return EJHeaderDtoSerializer.INSTANCE;
    }
}
