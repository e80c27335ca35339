/*
 * Holds the three string attributes of a video attachment: a file name, a content type and a
 * content path, all required at construction. The constructor takes the bitmask of seen fields
 * from VideoAttachmentSerializer and rejects incomplete input. equals compares the three fields in
 * order, and hashCode folds them with multiplier 31.
 */
package app.attachment2;

import kotlinx.serialization.internal.PluginExceptionsKt;




import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class VideoAttachment {
    public static final VideoAttachmentCompanion Companion = new VideoAttachmentCompanion();
    public final String filename;
    public final String contentType;
    public final String contentPath;

    public VideoAttachment(int seen, String filename, String contentType, String contentPath) {

        // Bits 0, 1 and 2 stand for filename, contentType and contentPath. With seen = 5, bit 1 is
        // clear and 5 & 7 = 5, so the content type is reported missing.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, VideoAttachmentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.filename = filename;
        this.contentType = contentType;
        this.contentPath = contentPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoAttachment)) {
            return false;
        }
        VideoAttachment other = (VideoAttachment) o;
        String filename = other.filename;
        if (!Intrinsics.areEqual(this.filename, filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentType, other.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentPath, other.contentPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With field hashes a, b and c, the result is (a * 31 + b) * 31 + c, computed in int
        // arithmetic.
        int result = filename.hashCode() * 31;
        int hash = (result + contentType.hashCode()) * 31;
        return this.contentPath.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder out = new StringBuilder("VideoAttachmentApiDto(filename=");
        out.append(filename);
        out.append(", contentType=");
        out.append(contentType);
        out.append(", contentPath=");
        return out.append(contentPath).append(")").toString();
    }
}
