/*
 * Exposes the codepoint arrays from LazyKt.emojiSets() through a static accessor.
 */
package app.emoji;

import java.util.Set;

import logging.impl.LazyKt;

public abstract class EmojiSets {
    public static Set<int[]> getEmojiSets() {
        return LazyKt.emojiSets();
    }

}
