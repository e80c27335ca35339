/*
 * Holds an immutable email-change request that has no code: a nullable email id, a required email
 * and a mailing flag. The three-argument constructor rejects a null email.
 * ChangeEmailApiRequestWithoutCodeSerializer builds instances through the mask constructor after
 * decoding. Equality, hashing and the text form use the three fields in the same order as the
 * descriptor.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChangeEmailApiRequestWithoutCode {
    public static final ChangeEmailApiRequestWithoutCodeCompanion Companion = new ChangeEmailApiRequestWithoutCodeCompanion();

    public final Long emailId;

    public final String email;

    public final boolean forMailing;

    /**
     * Bit 0 marks emailId, bit 1 email and bit 2 forMailing. For instance, input that lacks
     * is_alert yields mask 3, and 3 & 7 = 3 differs from 7, so the constructor throws before
     * assigning any field.
     */
    public ChangeEmailApiRequestWithoutCode(int seenMask, Long emailId, String email, boolean forMailing) {
        // All three fields are required
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, ChangeEmailApiRequestWithoutCodeSerializer.INSTANCE.getDescriptor());
        }
        this.emailId = emailId;
        this.email = email;
        this.forMailing = forMailing;
    }

    public ChangeEmailApiRequestWithoutCode(Long emailId, String email, boolean forMailing) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.emailId = emailId;
        this.email = email;
        this.forMailing = forMailing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeEmailApiRequestWithoutCode)) {
            return false;
        }
        ChangeEmailApiRequestWithoutCode changeEmailApiRequestWithoutCode = (ChangeEmailApiRequestWithoutCode) obj;
        if (!Intrinsics.areEqual((Object) this.emailId, (Object) changeEmailApiRequestWithoutCode.emailId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.email, (Object) changeEmailApiRequestWithoutCode.email)) {
            return false;
        }
        if (this.forMailing != changeEmailApiRequestWithoutCode.forMailing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long emailId = this.emailId;
        // With emailId null, email "a" (hash 97) and forMailing false (1237), the result is 97 *
        // 31 + 1237 = 4244.
        int result = (emailId == null ? 0 : emailId.hashCode()) * 31;
        result = (this.email.hashCode() + result) * 31;
        return Boolean.hashCode(this.forMailing) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChangeEmailApiRequestWithoutCode(emailId=");
        builder.append(this.emailId);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", forMailing=");
        builder.append(this.forMailing);
        builder.append(")");
        return builder.toString();
    }
}
