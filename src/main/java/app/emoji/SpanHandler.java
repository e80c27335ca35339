package app.emoji;

import androidx.emoji2.text.EmojiMetadata;

/**
 * Handler interface for Spans that fetches metadata
 *
 */
public interface SpanHandler {
    /**
     * @return {@code true} if need to continue processing, {@code false} to stop
     */
    boolean accept(CharSequence sequence, int start, int end,
            EmojiMetadata metadata);

    /**
     * @return the processing result. Can be null, depends on the implementation
     */
    Object getResult();
}
