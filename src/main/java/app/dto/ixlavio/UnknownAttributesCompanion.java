package app.dto.ixlavio;

import serialization.KSerializer;

public final class UnknownAttributesCompanion {
    public UnknownAttributesCompanion() {
        super();
    }

    /**
     * Returns the shared static serializer instance rather than a new one.
     */
    public final KSerializer serializer() {
        return UnknownAttributesSerializer.instance;
    }
}
