/*
 * Exposes the singleton AppLinkApiDtoSerializer via serializer() and holds no state.
 */
package api.dto;

import kotlinx.serialization.KSerializer;

public final class AppLinkApiDtoCompanion {
    public AppLinkApiDtoCompanion() {
        super();
    }

    public final KSerializer serializer() {
        return AppLinkApiDtoSerializer.instance;
    }
}
