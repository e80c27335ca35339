package editor.blocks;

import checks.Intrinsics;

import serial.Serializable;

import strings.StringBuilders;

import support.EdgeToEdgeBase;

@Serializable
public final class EJRawHtmlDto extends EditorBlockDto {
    public static final EJRawHtmlDtoCompanion Companion = new EJRawHtmlDtoCompanion();
    public final String html;

    public EJRawHtmlDto(int i, String str) {
        // The html field is required: bit 0 must be set
        if (1 != (i & 1)) {
            EdgeToEdgeBase.throwMissingFieldException(i, 1, EJRawHtmlDtoSerializer.INSTANCE.getDescriptor());
        }
        this.html = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJRawHtmlDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.html, ((EJRawHtmlDto) obj).html);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if html is null.
        return this.html.hashCode();
    }

    @Override
    public final String toString() {
        // Output has the form EJRawHtmlDto(html=...).
        return StringBuilders.finish(new StringBuilder("EJRawHtmlDto(html="), this.html, ")");
    }
}
