package editor.blocks;

import ki.KSerializer;

/**
 * Returns the serializer singleton that turns list styles into strings and back.
 */
public final class ListTypeSerializerCompanion {
    public final KSerializer serializer() {
        return ListTypeSerializer.INSTANCE;
    }
}
