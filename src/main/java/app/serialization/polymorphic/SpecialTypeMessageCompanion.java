/*
 * Gives callers the shared serializer for special-type message data through the Companion field.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class SpecialTypeMessageCompanion {
    public final KSerializer<SpecialTypeMessageDataApiDto> serializer() {
        return SpecialTypeMessageSerializer.INSTANCE;
    }
}
