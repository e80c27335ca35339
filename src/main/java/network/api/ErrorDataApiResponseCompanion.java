/*
 * Supplies the single ErrorDataApiResponseSerializer instance that encodes and decodes
 * ErrorDataApiResponse.
 */
package network.api;

import kotlinx.serialization.KSerializer;

public final class ErrorDataApiResponseCompanion {
    public final KSerializer serializer() {
        return ErrorDataApiResponseSerializer.INSTANCE;
    }
}
