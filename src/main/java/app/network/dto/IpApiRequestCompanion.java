/*
 * Gives callers the shared IpApiRequestSerializer singleton.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class IpApiRequestCompanion {

    public final KSerializer<IpApiRequest> serializer() {
        return IpApiRequestSerializer.INSTANCE;
    }
}
