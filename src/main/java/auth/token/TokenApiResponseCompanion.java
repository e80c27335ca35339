/*
 * Hands out the shared TokenApiResponseSerializer singleton for TokenApiResponse.
 */
package auth.token;

import kotlinx.serialization.KSerializer;

public final class TokenApiResponseCompanion {
    public final KSerializer serializer() {
        return TokenApiResponseSerializer.INSTANCE;
    }
}
