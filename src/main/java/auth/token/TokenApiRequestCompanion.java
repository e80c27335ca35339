/*
 * Hands out the shared TokenApiRequestSerializer singleton for TokenApiRequest.
 */
package auth.token;

import kotlinx.serialization.KSerializer;

public final class TokenApiRequestCompanion {
    public final KSerializer serializer() {
        return TokenApiRequestSerializer.INSTANCE;
    }
}
