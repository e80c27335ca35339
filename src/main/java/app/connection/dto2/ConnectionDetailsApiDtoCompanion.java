package app.connection.dto2;

import kotlinx.serialization.KSerializer;

public final class ConnectionDetailsApiDtoCompanion {
    public final KSerializer serializer() {
        // Returns the single shared serializer, not a new instance per call.
        return ConnectionDetailsApiDtoSerializer.INSTANCE;
    }
}
