/*
 * Returns the shared ListTypeSerializer, the companion type through which EJStyleDto.Companion is
 * reached.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class ListTypeSerializerCompanion {
    public final KSerializer serializer() {
        return ListTypeSerializer.INSTANCE;
    }
}
