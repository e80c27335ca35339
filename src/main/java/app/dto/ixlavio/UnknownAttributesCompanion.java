/*
 * Returns the singleton UnknownAttributesSerializer from serializer() and carries no state of its
 * own.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

public final class UnknownAttributesCompanion {
    public UnknownAttributesCompanion() {
        super();
    }

    public final KSerializer<UnknownIxlaVioAttributesApiDto> serializer() {
        return UnknownAttributesSerializer.instance;
    }
}
