package editor.blocks;

import serial.EncoderSerializer;

public final class EJRawHtmlDtoCompanion {
    /**
     * Returns the shared serializer singleton; no new instance is created.
     */
    public final EncoderSerializer serializer() {
        return EJRawHtmlDtoSerializer.INSTANCE;
    }
}
