/*
 * Represents video attachment content as a type string plus a nested VideoAttachment holding the
 * file details, and serves as an AttachmentContent. The constructor accepts a bitmask from
 * VideoAttachmentContentSerializer and throws unless both fields were decoded. equals and hashCode
 * use the same two fields.
 */
package app.attachment2;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class VideoAttachmentContent implements AttachmentContent {
   public static final VideoAttachmentContentCompanion Companion = new VideoAttachmentContentCompanion();
   public final String type;
   public final VideoAttachment attributes;

   public VideoAttachmentContent(int seen, String type, VideoAttachment attributes) {

      // Bit 0 marks type and bit 1 marks attributes. With seen = 2, the type string was absent and
      // 2 & 3 = 2, so the missing-field error is thrown.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, VideoAttachmentContentSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.type = type;
      this.attributes = attributes;
   }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoAttachmentContent)) {
            return false;
        }
         VideoAttachmentContent other = (VideoAttachmentContent) o;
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
        return "VideoAttachmentContentApiDto(type=" + type + ", attributes=" + attributes + ")";
    }
}
