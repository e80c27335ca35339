/*
 * Returns the singleton ZaltarexAttributesSerializer from serializer(); the companion holds no
 * state of its own.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

public final class ZaltarexAttributesCompanion {
    public ZaltarexAttributesCompanion() {
        super();
    }

    public final KSerializer<ZaltarexIxlaVioAttributesApiDto> serializer() {
        return ZaltarexAttributesSerializer.instance;
    }
}
