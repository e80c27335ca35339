/*
 * Holds a paragraph block's text for kotlinx.serialization and compares, hashes and prints by that
 * single string.
 */
package editor.blocks;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;



@Serializable
public final class EJParagraphDto extends EditorBlockDto {
    public static final EJParagraphDtoCompanion Companion = new EJParagraphDtoCompanion();
    public final String text;

    /**
     * Receives the presence mask built in EJParagraphDtoSerializer.deserialize; mask 0 means text
     * never appeared, so the check fails.
     */
    public EJParagraphDto(int i, String str) {
        // The text field is required: bit 0 must be set
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, EJParagraphDtoSerializer.INSTANCE.getDescriptor());
        }
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJParagraphDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((EJParagraphDto) obj).text);
    }

    @Override
    public final int hashCode() {
        // Depends on text alone, consistent with equals.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("EJParagraphDto(text=").append(this.text).append(")").toString();
    }
}
