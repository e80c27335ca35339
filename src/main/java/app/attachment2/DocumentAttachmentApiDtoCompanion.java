package app.attachment2;

import serial.Codec;

/**
 * Returns the shared codec singleton; no instance is created per call.
 */
public final class DocumentAttachmentApiDtoCompanion {
    public final Codec serializer() {
        return DocumentAttachmentApiDtoSerializer.INSTANCE;
    }
}
