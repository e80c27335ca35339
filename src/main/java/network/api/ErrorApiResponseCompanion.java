/*
 * Supplies the single ErrorApiResponseSerializer instance that encodes and decodes
 * ErrorApiResponse.
 */
package network.api;

import kotlinx.serialization.KSerializer;

public final class ErrorApiResponseCompanion {
    public final KSerializer serializer() {
        return ErrorApiResponseSerializer.INSTANCE;
    }
}
