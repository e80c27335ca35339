/*
 * Carries the refresh and access token pair returned by a token request, and compares, hashes and
 * prints it by both fields. Instances come from the mask-checking constructor that
 * TokenApiResponseSerializer.deserialize calls.
 */
package auth.token;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TokenApiResponse {

    public static final TokenApiResponseCompanion Companion;
    public final String accessToken;
    public final String refreshToken;

    static {
        TokenApiResponseCompanion companion = new TokenApiResponseCompanion();
        Companion = companion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenApiResponse)) {
            return false;
        }
        TokenApiResponse tokenApiResponse = (TokenApiResponse) obj;
        return Intrinsics.areEqual(this.refreshToken, tokenApiResponse.refreshToken) && Intrinsics.areEqual(this.accessToken, tokenApiResponse.accessToken);
    }

    public int hashCode() {
        int i = this.refreshToken.hashCode();
        // Gives 31 * refreshToken hash + accessToken hash, using the same field order in which
        // equals compares.
        return this.accessToken.hashCode() + (i * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TokenApiResponse(refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", accessToken=");
        return sb.append(this.accessToken).append(")").toString();
    }

    /**
     * Mask 3 needs bit 0 (refresh_token) and bit 1 (access_token). A mask of 1 gives 1 & 3 = 1,
     * which differs from 3, so the helper throws.
     */
    public TokenApiResponse(int i, String str, String str2) {
        // Both fields are required
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, TokenApiResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.refreshToken = str;
        this.accessToken = str2;
    }
}
