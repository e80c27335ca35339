package app.attachment2;

import serial.Codec;

/**
 * Returns the shared codec singleton; no instance is created per call.
 */
public final class DocumentAttachmentContentApiDtoCompanion {
    public final Codec serializer() {
        return DocumentAttachmentContentApiDtoSerializer.INSTANCE;
    }
}
