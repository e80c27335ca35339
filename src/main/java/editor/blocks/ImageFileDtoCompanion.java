package editor.blocks;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer singleton for image file entries.
 */
public final class ImageFileDtoCompanion {
    public final KSerializer serializer() {
        return ImageFileDtoSerializer.INSTANCE;
    }
}
