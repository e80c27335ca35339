package editor.blocks;

import ki.KSerializer;

/**
 * Returns the single shared serializer for EJListDto.
 */
public final class EJListDtoCompanion {
    public final KSerializer serializer() {
        return EJListDtoSerializer.INSTANCE;
    }
}
