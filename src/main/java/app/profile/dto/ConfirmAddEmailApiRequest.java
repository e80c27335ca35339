/*
 * Holds an immutable request that confirms adding an email, made up of the email, a mailing flag
 * and a code. The public constructor rejects a null email or code.
 * ConfirmAddEmailApiRequestSerializer creates instances through the mask constructor, which checks
 * only that all three elements were read. Equality, hashing and the text form use the order email,
 * forMailing, code, matching the descriptor.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ConfirmAddEmailApiRequest {
    public static final ConfirmAddEmailApiRequestCompanion Companion = new ConfirmAddEmailApiRequestCompanion();

    public final String email;

    public final boolean forMailing;

    public final String code;

    /**
     * Bits 0, 1 and 2 mark email, forMailing and code. For example, input with only email and code
     * gives mask 5, and 5 & 7 = 5, so a missing-field exception is thrown.
     */
    public ConfirmAddEmailApiRequest(int seenMask, String email, boolean forMailing, String code) {
        // All three fields are required
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, ConfirmAddEmailApiRequestSerializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.forMailing = forMailing;
        this.code = code;
    }

    public ConfirmAddEmailApiRequest(String email, boolean forMailing, String code) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        this.email = email;
        this.forMailing = forMailing;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmAddEmailApiRequest)) {
            return false;
        }
        ConfirmAddEmailApiRequest confirmAddEmailApiRequest = (ConfirmAddEmailApiRequest) obj;
        if (!Intrinsics.areEqual((Object) this.email, (Object) confirmAddEmailApiRequest.email)) {
            return false;
        }
        if (this.forMailing != confirmAddEmailApiRequest.forMailing) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.code, (Object) confirmAddEmailApiRequest.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both strings are hashed without null checks. For example, email "a" (97), forMailing
        // true (1231) and code "b" (98) give (97 * 31 + 1231) * 31 + 98 = 131476.
        int result = this.email.hashCode() * 31;
        result = (Boolean.hashCode(this.forMailing) + result) * 31;
        return this.code.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ConfirmAddEmailApiRequest(email=");
        builder.append(this.email);
        builder.append(", forMailing=");
        builder.append(this.forMailing);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(")");
        return builder.toString();
    }
}
