package editor.blocks;

import ki.KSerializer;

/**
 * Returns the single shared serializer for EJDelimiterDto.
 */
public final class EJDelimiterDtoCompanion {
    public final KSerializer serializer() {
        return EJDelimiterDtoSerializer.INSTANCE;
    }
}
