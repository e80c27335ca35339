/*
 * Holds an OAuth access and refresh token pair with two long expiry values, as an immutable value
 * compared and hashed over all four fields.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class OauthAccessToken {
    public final String accessToken;
    public final String refreshToken;
    public final long expiresIn;
    public final long expiresAt;

    /**
     * Both token strings are required. expiresIn and expiresAt are stored exactly as given, and
     * nothing here relates one to the other.
     */
    public OauthAccessToken(String accessToken, String refreshToken, long expiresIn, long expiresAt) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OauthAccessToken)) {
            return false;
        }
        OauthAccessToken oauthAccessToken = (OauthAccessToken) other;
        // Tokens compare by content and expiry values by ==, so two instances that differ only in
        // expiresAt are unequal.
        if (!Intrinsics.areEqual(this.accessToken, oauthAccessToken.accessToken) || !Intrinsics.areEqual(this.refreshToken, oauthAccessToken.refreshToken) || this.expiresIn != oauthAccessToken.expiresIn || this.expiresAt != oauthAccessToken.expiresAt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the two token hashes, then expiresIn and expiresAt, each reduced with
        // Long.hashCode, multiplying by 31 between steps.
        int result = (this.accessToken.hashCode() * 31 + this.refreshToken.hashCode()) * 31;
        result = (result + Long.hashCode(this.expiresIn)) * 31;
        return Long.hashCode(this.expiresAt) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("OauthAccessToken(accessToken=").append(this.accessToken).append(", refreshToken=").append(this.refreshToken).append(", expiresIn=").append(this.expiresIn).append(", expiresAt=").append(this.expiresAt).append(")").toString();
    }
}
