/*
 * Returns the singleton VoipAttributesSerializer from serializer(); the companion keeps no state.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

public final class VoipAttributesCompanion {
    public VoipAttributesCompanion() {
        super();
    }

    public final KSerializer<VoipIxlaVioAttributesApiDto> serializer() {
        return VoipAttributesSerializer.instance;
    }
}
