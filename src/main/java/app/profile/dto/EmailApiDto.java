/*
 * A serializable value class whose constructor takes a mask of decoded fields. It compares, hashes
 * and prints all four fields.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One e-mail of the user profile; built by EmailApiDtoSerializer.
 */
@Serializable
public final class EmailApiDto {
    public final long id;
    public final long userId;
    public final String email;
    public final boolean forMailing;

    /**
     * The low four bits of seenMask must all be set, one per required field. A mask of 7 lacks one
     * field and throws a missing-field exception.
     */
    public EmailApiDto(int seenMask, long id, long userId, String email, boolean forMailing) {
        if (15 != (seenMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, EmailApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.userId = userId;
        this.email = email;
        this.forMailing = forMailing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailApiDto)) {
            return false;
        }
        EmailApiDto other = (EmailApiDto) obj;
        return this.id == other.id && this.userId == other.userId && Intrinsics.areEqual(this.email, other.email) && this.forMailing == other.forMailing;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes with factor 31 in field order. These are the same fields
        // that equals compares, so equal objects hash alike.
        return ((Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31 + this.email.hashCode()) * 31 + Boolean.hashCode(this.forMailing);
    }

    @Override
    public final String toString() {
        return "EmailApiDto(id=" + this.id + ", userId=" + this.userId + ", email=" + this.email + ", forMailing=" + this.forMailing + ")";
    }
}
