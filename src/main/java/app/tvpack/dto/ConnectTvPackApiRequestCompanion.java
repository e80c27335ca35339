/*
 * Gives static access to the shared ConnectTvPackApiRequestSerializer instance through its
 * serializer method.
 */
package app.tvpack.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectTvPackApiRequestCompanion {
    public final KSerializer<ConnectTvPackApiRequest> serializer() {
        return ConnectTvPackApiRequestSerializer.INSTANCE;
    }
}
