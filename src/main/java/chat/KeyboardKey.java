/*
 * Immutable description of one keyboard key: a required id and text plus an optional title and
 * image, with equality over all four strings and a hash that tolerates the nullable ones.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardKey {
    public final String id;
    public final String title;
    public final String text;
    public final String image;

    /**
     * Only id and text are null-checked here; title and image may be null, and equals and hashCode
     * treat those two as nullable.
     */
    public KeyboardKey(String id, String title, String text, String image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.title = title;
        this.text = text;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardKey)) {
            return false;
        }
        KeyboardKey keyboardKey = (KeyboardKey) obj;
        String id = keyboardKey.id;
        if (Intrinsics.areEqual(this.id, id) && Intrinsics.areEqual(this.title, keyboardKey.title) && Intrinsics.areEqual(this.text, keyboardKey.text) && Intrinsics.areEqual(this.image, keyboardKey.image)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order id, title, text, image with multiplier 31, and a null title or
        // image adds 0. Id "a", text "b" and both optional fields null give ((97 * 31 + 0) * 31 +
        // 98) * 31 + 0 = 2892765.
        int idHash = this.id.hashCode() * 31;
        String title = this.title;
        int titleHash = (idHash + (title == null ? 0 : title.hashCode())) * 31;
        int textHash = (titleHash + this.text.hashCode()) * 31;
        String image = this.image;
        return textHash + (image != null ? image.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("KeyboardKey(id=").append(this.id).append(", title=").append(this.title).append(", text=")
                .append(this.text).append(", image=").append(this.image).append(")").toString();
    }
}
