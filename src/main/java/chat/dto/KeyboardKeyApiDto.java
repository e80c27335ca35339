/*
 * Describes one button of a reply keyboard, with a required id and text and an optional title and
 * image. The decoding constructor requires all four elements to have been read, nullable ones
 * included; the other constructor, for use in code, checks only id and text for null. Equality,
 * hashing and text form all use the order id, title, text, image.
 */
package chat.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;


/**
 * Кнопка (button) клавиатуры ответов.
 */
@Serializable
public final class KeyboardKeyApiDto {
    public static final KeyboardKeyApiDtoCompanion Companion = new KeyboardKeyApiDtoCompanion();

    public final String id;

    public final String image;

    public final String text;

    public final String title;

    /**
     * 15 covers bits 0 to 3 for id, title, text and image; with image absent seen is 7, and 7 & 15
     * = 7 throws; parameters follow element order, not field declaration order.
     */
    public KeyboardKeyApiDto(int seen, String id, String title, String text, String image) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, KeyboardKeyApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.text = text;
        this.image = image;
    }

    /**
     * title and image may be null; only id and text are checked.
     */
    public KeyboardKeyApiDto(String id, String title, String text, String image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.title = title;
        this.text = text;
        this.image = image;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardKeyApiDto)) {
            return false;
        }
        KeyboardKeyApiDto keyboardKeyApiDto = (KeyboardKeyApiDto) obj;
        if (!Intrinsics.areEqual(this.id, keyboardKeyApiDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, keyboardKeyApiDto.title)) {
            return false;
        }
        if (Intrinsics.areEqual(this.text, keyboardKeyApiDto.text)) {
            return Intrinsics.areEqual(this.image, keyboardKeyApiDto.image);
        }
        return false;
    }

    @Override // Object
    public int hashCode() {
        // Trace with title and image null: ((id.hashCode() * 31 + 0) * 31 + text.hashCode()) * 31
        // + 0, wrapping on int overflow.
        int result = this.id.hashCode() * 31;
        String title = this.title;
        int combined = ((result + (title == null ? 0 : title.hashCode())) * 31 + this.text.hashCode()) * 31;
        String image = this.image;
        return combined + (image != null ? image.hashCode() : 0);
    }

    @Override // Object
    public String toString() {
        StringBuilder sb = new StringBuilder("KeyboardKeyApiDto(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", image=");
        return sb.append(this.image).append(")").toString();
    }
}
