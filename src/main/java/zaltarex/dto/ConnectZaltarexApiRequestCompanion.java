/*
 * Returns the single shared ConnectZaltarexApiRequestSerializer instance.
 */
package zaltarex.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectZaltarexApiRequestCompanion {
    public final KSerializer<ConnectZaltarexApiRequest> serializer() {
        return ConnectZaltarexApiRequestSerializer.instance;
    }
}
