/*
 * Holds an immutable request to change an email address: a nullable email id, a nullable code, a
 * required email and a mailing flag. Instances come from one of two constructors. The
 * four-argument one rejects a null email. ChangeEmailApiRequestSerializer.deserialize calls the
 * other, passing a bitmask of the fields it read, and that constructor checks the mask. Equality,
 * hashing and the text form cover all four fields in one fixed order.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChangeEmailApiRequest {
    /**
     * Static holder whose serializer() returns the shared ChangeEmailApiRequestSerializer.
     */
    public static final ChangeEmailApiRequestCompanion Companion = new ChangeEmailApiRequestCompanion();

    public final String code;

    public final Long emailId;

    public final String email;

    public final boolean forMailing;

    /**
     * Deserialization uses this constructor: bit 0 marks emailId, bit 1 code, bit 2 email and bit
     * 3 forMailing. For example, input without code gives mask 1 | 4 | 8 = 13, and 13 & 15 = 13,
     * so the missing-field exception is thrown against the serializer's descriptor.
     */
    public ChangeEmailApiRequest(int seenMask, Long emailId, String code, String email, boolean forMailing) {
        // All four fields are required
        if (15 != (seenMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, ChangeEmailApiRequestSerializer.INSTANCE.getDescriptor());
        }
        this.emailId = emailId;
        this.code = code;
        this.email = email;
        this.forMailing = forMailing;
    }

    public ChangeEmailApiRequest(Long emailId, String code, String email, boolean forMailing) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.emailId = emailId;
        this.code = code;
        this.email = email;
        this.forMailing = forMailing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeEmailApiRequest)) {
            return false;
        }
        ChangeEmailApiRequest changeEmailApiRequest = (ChangeEmailApiRequest) obj;
        if (!Intrinsics.areEqual((Object) this.emailId, (Object) changeEmailApiRequest.emailId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.code, (Object) changeEmailApiRequest.code)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.email, (Object) changeEmailApiRequest.email)) {
            return false;
        }
        if (this.forMailing != changeEmailApiRequest.forMailing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long emailId = this.emailId;
        // Null fields add 0. With emailId and code null, email "a" (hash 97) and forMailing true
        // (1231), the result is 97 * 31 + 1231 = 4238.
        int result = (emailId == null ? 0 : emailId.hashCode()) * 31;
        String code = this.code;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        result = (this.email.hashCode() + result) * 31;
        return Boolean.hashCode(this.forMailing) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChangeEmailApiRequest(emailId=");
        builder.append(this.emailId);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", forMailing=");
        builder.append(this.forMailing);
        builder.append(")");
        return builder.toString();
    }
}
