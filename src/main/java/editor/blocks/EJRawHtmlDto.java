/*
 * Holds a raw HTML block as one string for kotlinx.serialization and bases equality, hashing and
 * printing on that string.
 */
package editor.blocks;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;



@Serializable
public final class EJRawHtmlDto extends EditorBlockDto {
    public static final EJRawHtmlDtoCompanion Companion = new EJRawHtmlDtoCompanion();
    public final String html;

    /**
     * Called with the mask from EJRawHtmlDtoSerializer.deserialize; unless bit 0 is set, html was
     * absent and the missing-field error is thrown.
     */
    public EJRawHtmlDto(int i, String str) {
        // The html field is required: bit 0 must be set
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, EJRawHtmlDtoSerializer.INSTANCE.getDescriptor());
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
        // Uses only html, matching what equals compares.
        return this.html.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("EJRawHtmlDto(html=").append(this.html).append(")").toString();
    }
}
