package app.attachment2;

import serial.Codec;

/**
 * Returns the shared codec singleton; no instance is created per call.
 */
public final class PhotoAttachmentApiDtoCompanion {
    public final Codec serializer() {
        return PhotoAttachmentApiDtoSerializer.INSTANCE;
    }
}
