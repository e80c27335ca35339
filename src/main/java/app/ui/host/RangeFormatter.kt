package app.ui.host

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * Returns a replace transform that removes every match and records where the matches span. For
 * matches at 2..3 and 7..9, start becomes 2 and end becomes 10.
 */
fun rangeRecorder(
        start: Ref.IntRef,
        end: Ref.IntRef
    ) : (MatchResult) -> CharSequence {
        return {
            // A start of -1 means no match has been seen yet, so only the first match sets it.
            if ((start.element == -1)) {
                start.element = it.range.first
            }

            end.element = it.range.last + 1
            ""
        }
    }
