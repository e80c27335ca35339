/*
 * Immutable keyboard message whose type is always KEYBOARD. The constructor checks only that id is
 * non-null; title, text, resizeKeyboard and the button list may all be null.
 */
package app.message;

import chat.MessageType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardMessageData implements Message {

    public final String id;
    public final MessageType type;

    public final String title;

    public final String text;

    public final Boolean resizeKeyboard;

    public final List buttons;

    public KeyboardMessageData(String id, String title, String text, Boolean resizeKeyboard, ArrayList buttons) {
        MessageType messageType = MessageType.KEYBOARD;
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = messageType;
        this.title = title;
        this.text = text;
        this.resizeKeyboard = resizeKeyboard;
        // The caller's list is stored as given, so later changes to it show through buttons.
        this.buttons = buttons;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final MessageType getType() {
        return this.type;
    }
}
