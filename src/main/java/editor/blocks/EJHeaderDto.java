/*
 * Header block of the editor data, holding its text and integer level, with equality, hashing and
 * printing over both. Its only constructor is the mask-checking one that
 * EJHeaderDtoSerializer.deserialize calls.
 */
package editor.blocks;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class EJHeaderDto extends EditorBlockDto {

    public static final EJHeaderDtoCompanion Companion;
    public final int level;
    public final String text;

    static {
        EJHeaderDtoCompanion eJHeaderDtoCompanion = new EJHeaderDtoCompanion();
        Companion = eJHeaderDtoCompanion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJHeaderDto)) {
            return false;
        }
        EJHeaderDto eJHeaderDto = (EJHeaderDto) obj;
        return Intrinsics.areEqual(this.text, eJHeaderDto.text) && this.level == eJHeaderDto.level;
    }

    public int hashCode() {
        // Computes 31 * text hash + level hash, following the same field order as equals.
        return Integer.hashCode(this.level) + (this.text.hashCode() * 31);
    }

    public String toString() {
        return "EJHeaderDto(text=" + this.text + ", level=" + this.level + ')';
    }

    public EJHeaderDto(int i, String str, int i2) {
        super();
        // Mask 3 requires text (bit 1) and level (bit 2). If either bit is clear, the helper
        // throws before any field is assigned.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, EJHeaderDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = str;
        this.level = i2;
    }
}
