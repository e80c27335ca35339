package network.api;

import serial.EncoderSerializer;

/**
 * Gives the shared ErrorDataApiResponse serializer singleton.
 */
public final class ErrorDataApiResponseCompanion {
    public final EncoderSerializer serializer() {
        return ErrorDataApiResponseSerializer.INSTANCE;
    }
}
