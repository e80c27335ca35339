package app.attachment2;

import serial.Codec;

/**
 * Returns the shared codec singleton; no instance is created per call.
 */
public final class AttachmentApiDtoCompanion {
    public final Codec serializer() {
        return AttachmentApiDtoSerializer.INSTANCE;
    }
}
