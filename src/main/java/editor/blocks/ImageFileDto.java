/*
 * Describes an image file by a required url and optional integer width and height, with equality,
 * hashing and printing over all three. EJImageDto holds one. ImageFileDtoSerializer builds it
 * through the mask constructor below.
 */
package editor.blocks;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ImageFileDto {

    public static final ImageFileDtoCompanion Companion;
    public final Integer height;
    public final String url;
    public final Integer width;

    static {
        ImageFileDtoCompanion companion = new ImageFileDtoCompanion();
        Companion = companion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFileDto)) {
            return false;
        }
        ImageFileDto imageFileDto = (ImageFileDto) obj;
        return Intrinsics.areEqual(this.url, imageFileDto.url) && Intrinsics.areEqual(this.width, imageFileDto.width) && Intrinsics.areEqual(this.height, imageFileDto.height);
    }

    public int hashCode() {
        int i = this.url.hashCode() * 31;
        Integer num = this.width;
        int i2 = 0;
        // A null width or height counts as 0. With url hash u, width 100 and height null, the
        // result is (u * 31 + 100) * 31 + 0.
        int hashCode = (i + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.height;
        if (num2 != null) {
            i2 = num2.hashCode();
        }
        return hashCode + i2;
    }

    public String toString() {
        return "ImageFileDto(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ')';
    }

    public ImageFileDto(int i, String str, Integer num, Integer num2) {
        // Only the url is required; width and height default to null
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ImageFileDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = str;
        // Bit 1 marks width as decoded and bit 2 marks height. An input with only url yields mask
        // 1, so both branches take the null path.
        if ((i & 2) == 0) {
            this.width = null;
        } else {
            this.width = num;
        }
        if ((i & 4) == 0) {
            this.height = null;
        } else {
            this.height = num2;
        }
    }
}
