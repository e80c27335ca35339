/*
 * Immutable token record holding access and refresh token strings and two long expiry values,
 * filled by AccessTokenSchemaApiDtoSerializer through the mask-checked constructor. equals,
 * hashCode and toString all cover the four fields in the same order: accessToken, refreshToken,
 * expiresIn, expiresAt.
 */
package app.auth.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class AccessTokenSchemaApiDto {
    public static final AccessTokenSchemaApiDtoCompanion Companion = new AccessTokenSchemaApiDtoCompanion();

    public final long expiresAt;
    public final long expiresIn;
    public final String accessToken;
    public final String refreshToken;

    /**
     * The deserializer calls this constructor with seen holding one bit per decoded element: 1
     * access_token, 2 refresh_token, 4 expires_in, 8 expires_at. All four are required, so seen &
     * 15 must equal 15; a payload without expires_at gives seen 7, 7 & 15 = 7, and construction
     * fails.
     */
    public AccessTokenSchemaApiDto(int seen, long expiresIn, long expiresAt, String accessToken, String refreshToken) {
        if (15 != (seen & 15)) {
            // throwMissingFieldException raises MissingFieldException naming the absent elements
            // from the descriptor, so the throw below is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, AccessTokenSchemaApiDtoSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresIn = expiresIn;
            this.expiresAt = expiresAt;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccessTokenSchemaApiDto)) {
            return false;
        } else {
            AccessTokenSchemaApiDto dto = (AccessTokenSchemaApiDto)other;
            if (!Intrinsics.areEqual(this.accessToken, dto.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.refreshToken, dto.refreshToken)) {
                return false;
            } else if (this.expiresIn != dto.expiresIn) {
                return false;
            } else {
                return this.expiresAt == dto.expiresAt;
            }
        }
    }

    public final int hashCode() {
        // 31-multiplier chain over the same fields equals compares, so equal objects hash equally;
        // Long.hashCode folds the high and low halves of each long.
        var result = this.accessToken.hashCode() * 31;
        var withRefreshToken = (result + this.refreshToken.hashCode()) * 31;
        var withExpiresIn = (withRefreshToken + Long.hashCode(this.expiresIn)) * 31;
        var expiresAt = this.expiresAt;
        return withExpiresIn + Long.hashCode(expiresAt);
    }

    public final String toString() {
        return "AccessTokenSchemaApiDto(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", expiresIn=" + this.expiresIn + ", expiresAt=" + this.expiresAt + ")";
    }
}
