/*
 * Returns the single shared ZaltarexAvailablePacksApiResponseSerializer instance.
 */
package zaltarex.dto;

import kotlinx.serialization.KSerializer;

public final class ZaltarexAvailablePacksApiResponseCompanion {
    public final KSerializer<ZaltarexAvailablePacksApiResponse> serializer() {
        return ZaltarexAvailablePacksApiResponseSerializer.instance;
    }
}
