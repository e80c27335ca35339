/*
 * Represents attachment content whose only known field is its type string, as an
 * AttachmentContent. The constructor checks a bitmask of decoded fields, and equality, hashing and
 * the text form depend on type alone.
 */
package app.attachment2;

import kotlinx.serialization.internal.PluginExceptionsKt;



import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class UnknownAttachmentContent implements AttachmentContent {
    public static final UnknownAttachmentContentCompanion Companion = new UnknownAttachmentContentCompanion();
    public final String type;

    public UnknownAttachmentContent(int seen, String type) {

        // Only bit 0 is checked, for type. With seen = 0, 0 & 1 = 0, so a missing-field error is
        // raised with UnknownAttachmentContentSerializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UnknownAttachmentContentSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof UnknownAttachmentContent)) {
            return false;
        }
        UnknownAttachmentContent other = (UnknownAttachmentContent) o;
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        // hashCode reads type alone, which matches equals, since equals also compares only type.
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("UnknownAttachmentContentApiDto(type=").append(type).append(")").toString();
    }
}
