package app.attachment2;

import ag.f_2;

import hf.i0_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class UnknownAttachmentContent implements AttachmentContent {
    public static final UnknownAttachmentContentCompanion Companion = new UnknownAttachmentContentCompanion();
    public final String type;

    /**
     * seen bit 1 marks type as decoded. Without it construction fails, since type is required.
     */
    public UnknownAttachmentContent(int seen, String type) {

        if (1 != (seen & 1)) {
            i0_2.throwMissingFieldException(seen, 1, UnknownAttachmentContentSerializer.INSTANCE.getDescriptor());
            // If the call above returns, throw null still ends this path with a
            // NullPointerException.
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
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return f_2.t(new StringBuilder("UnknownAttachmentContentApiDto(type="), type, ")");
    }
}
