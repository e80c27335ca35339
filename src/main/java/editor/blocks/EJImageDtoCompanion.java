/*
 * Hands out the shared EJImageDtoSerializer singleton.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class EJImageDtoCompanion {
    public final KSerializer serializer() {
        return EJImageDtoSerializer.INSTANCE;
    }
}
