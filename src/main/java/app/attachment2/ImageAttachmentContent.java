/*
 * Represents image attachment content as a type string paired with an ImageAttachmentApiDto of
 * attributes, which callers read through the AttachmentContent interface's getType. Construction
 * uses a bitmask of the fields found during decoding and fails unless both fields are present.
 * equals, hashCode and toString all use the same two fields.
 */
package app.attachment2;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ImageAttachmentContent implements AttachmentContent {
    public static final PhotoAttachmentApiDtoCompanion Companion = new PhotoAttachmentApiDtoCompanion();
    public final String type;
    public final ImageAttachmentApiDto attributes;

    public ImageAttachmentContent(int seen, String type, ImageAttachmentApiDto attributes) {

        // Bit 0 stands for type and bit 1 for attributes, so both must be set. With seen = 1, 1 &
        // 3 = 1, not 3, so a missing-field error is raised against the image serializer's
        // descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PhotoAttachmentApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof ImageAttachmentContent)) {
            return false;
        }
        ImageAttachmentContent other = (ImageAttachmentContent) o1;
        String type = other.type;
        if (!Intrinsics.areEqual(this.type, type)) {
            return false;
        }
        if (!Intrinsics.areEqual(attributes, other.attributes)) {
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
        int result = type.hashCode() * 31;
        return attributes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ImageAttachmentContentApiDto(type=" + type + ", attributes=" + attributes + ")";
    }
}
