/*
 * Gives callers the shared serializer for unknown-type message data through the Companion field.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class UnknownMessageCompanion {
    public final KSerializer<UnknownMessageDataApiDto> serializer() {
        return UnknownMessageSerializer.INSTANCE;
    }
}
