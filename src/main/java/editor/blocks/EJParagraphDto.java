package editor.blocks;

import checks.Intrinsics;

import serial.Serializable;

import strings.StringBuilders;

import support.EdgeToEdgeBase;

@Serializable
public final class EJParagraphDto extends EditorBlockDto {
    public static final EJParagraphDtoCompanion Companion = new EJParagraphDtoCompanion();
    public final String text;

    public EJParagraphDto(int i, String str) {
        // The text field is required: bit 0 must be set
        if (1 != (i & 1)) {
            EdgeToEdgeBase.throwMissingFieldException(i, 1, EJParagraphDtoSerializer.INSTANCE.getDescriptor());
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
        // Throws NullPointerException if text is null.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        // Output has the form EJParagraphDto(text=...).
        return StringBuilders.finish(new StringBuilder("EJParagraphDto(text="), this.text, ")");
    }
}
