/*
 * Returns the shared serializer singleton for raw HTML blocks.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class EJRawHtmlDtoCompanion {
    public final KSerializer serializer() {
        return EJRawHtmlDtoSerializer.INSTANCE;
    }
}
