/*
 * Holds the single refresh token sent in a token request, with equality, hashing and a readable
 * string form. TokenApiRequestSerializer.deserialize calls the two-argument constructor and passes
 * a bitmask of the fields it decoded. The one-argument constructor builds a request directly.
 */
package auth.token;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TokenApiRequest {

    public static final TokenApiRequestCompanion Companion;
    public final String refreshToken;

    static {
        TokenApiRequestCompanion companion = new TokenApiRequestCompanion();
        Companion = companion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenApiRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.refreshToken, ((TokenApiRequest) obj).refreshToken);
    }

    public int hashCode() {
        return this.refreshToken.hashCode();
    }

    public String toString() {
        return new StringBuilder("TokenApiRequest(refreshToken=").append(this.refreshToken).append(")").toString();
    }

    /**
     * Bit 0 of i is set when refresh_token was decoded. If it is clear, for example when the input
     * held no elements and i is 0, the helper throws a missing-field exception that carries the
     * serializer's descriptor.
     */
    public TokenApiRequest(int i, String str) {
        // The required field must have been seen during decoding
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, TokenApiRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.refreshToken = str;
    }

    /**
     * Direct construction, with no seen-fields check.
     */
    public TokenApiRequest(String str) {
        this.refreshToken = str;
    }
}
