/*
 * Hands out the shared EJExpandableDtoSerializer singleton.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class EJExpandableDtoCompanion {
    public final KSerializer serializer() {
        return EJExpandableDtoSerializer.INSTANCE;
    }
}
