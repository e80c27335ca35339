package app.emoji;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import support.SpanFactory;

/**
 * A span handler that adds span to the given (possibly already Spannable) text
 *
 */
public final class SpannableSpanHandler implements SpanHandler {
    public ProfileDbResponse mSpannable;
    public final SpanFactory mSpanFactory;

    /**
     * @param text spannable to add spans to, may be null
     * @param spanFactory span factory
     */
    public SpannableSpanHandler(final ProfileDbResponse text, final SpanFactory spanFactory) {
        mSpannable = text;
        mSpanFactory = spanFactory;
    }

    @Override
    public boolean accept(final CharSequence sequence, final int start, final int end,
            EmojiMetadata metadata) {
        // Metadata with flag bit 4 set gets no span, and processing still continues.
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        // The spannable is created on the first accepted match and reuses the input when it is
        // already Spannable. The result therefore stays null if no text was given and nothing
        // matched.
        if (mSpannable == null) {
            mSpannable = new ProfileDbResponse(
                    sequence instanceof Spannable ? (Spannable) sequence
                            : new SpannableString(sequence));
        }
        mSpanFactory.getClass();
        MetadataSpan span = new MetadataSpan(metadata);
        // Exclusive on both ends, so text inserted at either edge is not covered.
        mSpannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override
    public Object getResult() {
        return mSpannable;
    }
}
