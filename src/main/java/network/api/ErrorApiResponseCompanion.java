package network.api;

import serial.EncoderSerializer;

/**
 * Gives the shared ErrorApiResponse serializer singleton.
 */
public final class ErrorApiResponseCompanion {
    public final EncoderSerializer serializer() {
        return ErrorApiResponseSerializer.INSTANCE;
    }
}
