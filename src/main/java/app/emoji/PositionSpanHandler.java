/*
 * Finds the emoji span that covers one index. accept records a covering span and stops, and
 * getResult returns the handler itself so callers read start and end, which stay -1 if no span
 * matched.
 */
package app.emoji;

import androidx.emoji2.text.EmojiMetadata;

/**
 * A span handler that records the span containing the target index
 *
 */
public final class PositionSpanHandler implements SpanHandler {
    public final int target;
    public int start;
    public int end;

    public PositionSpanHandler(final int target) {
        this.target = target;
        this.start = -1;
        this.end = -1;
    }

    @Override
    public boolean accept(final CharSequence sequence, final int start, final int end,
            EmojiMetadata metadata) {
        if (start <= target && target < end) {
            this.start = start;
            this.end = end;
            return false;
        }

        // Processing continues only while spans end at or before target; with target 5, a span
        // [6,8) stops the walk.
        return end <= target;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
