package auth.token;

import ki.KSerializer;

/**
 * Exposes the serializer singleton for TokenApiResponse and holds no state of its own.
 */
public final class TokenApiResponseCompanion {
    public final KSerializer serializer() {
        return TokenApiResponseSerializer.INSTANCE;
    }
}
