/*
 * Image block holding a required ImageFileDto, an optional caption and a required stretched flag,
 * with equality, hashing and printing over all three. The mask constructor that
 * EJImageDtoSerializer.deserialize calls decides which fields must have been decoded.
 */
package editor.blocks;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class EJImageDto extends EditorBlockDto {

    public static final EJImageDtoCompanion Companion;
    public final String caption;
    public final ImageFileDto file;
    public final boolean stretched;

    static {
        EJImageDtoCompanion eJImageDtoCompanion = new EJImageDtoCompanion();
        Companion = eJImageDtoCompanion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJImageDto)) {
            return false;
        }
        EJImageDto eJImageDto = (EJImageDto) obj;
        return Intrinsics.areEqual(this.file, eJImageDto.file) && Intrinsics.areEqual(this.caption, eJImageDto.caption) && this.stretched == eJImageDto.stretched;
    }

    public int hashCode() {
        int i = this.file.hashCode() * 31;
        String caption = this.caption;
        // A null caption counts as 0, giving (file hash * 31 + caption hash or 0) * 31 + stretched
        // hash.
        int hashCode = (i + (caption == null ? 0 : caption.hashCode())) * 31;
        return Boolean.hashCode(this.stretched) + hashCode;
    }

    public String toString() {
        return "EJImageDto(file=" + this.file + ", caption=" + this.caption + ", stretched=" + this.stretched + ')';
    }

    public EJImageDto(int i, ImageFileDto imageFileDto, String str, boolean z) {
        super();
        // file and stretched are required; caption is optional
        if (5 != (i & 5)) {
            PluginExceptionsKt.throwMissingFieldException(i, 5, EJImageDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.file = imageFileDto;
        // Bit 2 clear means no caption element was decoded, so caption is set to null rather than
        // taken from str.
        if ((i & 2) == 0) {
            this.caption = null;
        } else {
            this.caption = str;
        }
        this.stretched = z;
    }
}
