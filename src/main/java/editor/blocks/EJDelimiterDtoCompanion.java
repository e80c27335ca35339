/*
 * Hands out the shared EJDelimiterDtoSerializer singleton.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class EJDelimiterDtoCompanion {
    public final KSerializer serializer() {
        return EJDelimiterDtoSerializer.INSTANCE;
    }
}
