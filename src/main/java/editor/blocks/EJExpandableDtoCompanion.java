package editor.blocks;

import ki.KSerializer;

/**
 * Returns the single shared serializer for EJExpandableDto.
 */
public final class EJExpandableDtoCompanion {
    public final KSerializer serializer() {
        return EJExpandableDtoSerializer.INSTANCE;
    }
}
