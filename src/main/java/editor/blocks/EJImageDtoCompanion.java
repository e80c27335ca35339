package editor.blocks;

import ki.KSerializer;

/**
 * Returns the single shared serializer for EJImageDto.
 */
public final class EJImageDtoCompanion {
    public final KSerializer serializer() {
        return EJImageDtoSerializer.INSTANCE;
    }
}
