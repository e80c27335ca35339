/*
 * Holds an image attachment's file name, content type, content path and an optional
 * compressed-content path, with equality and hashing based on their values. The constructor
 * requires the first three through its mask check. The fourth defaults to null when its element
 * was absent.
 */
package app.attachment2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;



import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ImageAttachmentApiDto {
    public static final ImageAttachmentApiDtoCompanion Companion = new ImageAttachmentApiDtoCompanion();
    public final String filename;
    public final String contentType;
    public final String contentPath;
    /**
     * Null whenever content_path_compressed was not decoded.
     */
    public final String contentPathCompressed;

    public ImageAttachmentApiDto(int i, String str, String str2, String str3, String str4) {
        // Only bits 0–2 are required; bit 3 is left out of the mask so that the compressed path
        // may be missing.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, ImageAttachmentApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.filename = str;
        this.contentType = str2;
        this.contentPath = str3;
        // Bit 3 decides the compressed path. For example, a mask of 7 stores null even if a fourth
        // argument was passed, while 15 keeps str4.
        if ((i & 8) == 0) {
            this.contentPathCompressed = null;
        } else {
            this.contentPathCompressed = str4;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageAttachmentApiDto)) {
            return false;
        }
        ImageAttachmentApiDto imageAttachmentApiDto = (ImageAttachmentApiDto) obj;
        if (!Intrinsics.areEqual(this.filename, imageAttachmentApiDto.filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, imageAttachmentApiDto.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentPath, imageAttachmentApiDto.contentPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentPathCompressed, imageAttachmentApiDto.contentPathCompressed);
    }

    public int hashCode() {
        int iHashCode = this.filename.hashCode() * 31;
        String str = this.contentType;
        // Uses the usual multiplier of 31 over the four fields and counts a null compressed path
        // as 0. The other three are hashed directly and must be non-null.
        int iHashCode2 = ((iHashCode + str.hashCode()) * 31 + this.contentPath.hashCode()) * 31;
        String contentPathCompressed = this.contentPathCompressed;
        return iHashCode2 + (contentPathCompressed == null ? 0 : contentPathCompressed.hashCode());
    }

    public String toString() {
        return "ImageAttachmentApiDto(filename=" + this.filename + ", contentType=" + this.contentType + ", contentPath=" + this.contentPath + ", contentPathCompressed=" + this.contentPathCompressed + ")";
    }
}
