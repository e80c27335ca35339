package editor.blocks;

import serial.EncoderSerializer;

public final class EJParagraphDtoCompanion {
    /**
     * Returns the shared serializer singleton; no new instance is created.
     */
    public final EncoderSerializer serializer() {
        return EJParagraphDtoSerializer.INSTANCE;
    }
}
