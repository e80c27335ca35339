/*
 * Gives callers the shared serializer for rating message data through the Companion field.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class RateMessageCompanion {
    public final KSerializer<RateMessageDataApiDto> serializer() {
        return RateMessageSerializer.INSTANCE;
    }
}
