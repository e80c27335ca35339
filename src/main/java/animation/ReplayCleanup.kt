/*
 * Handles three jobs selected by kind, all keyed by one Long threshold. Kind 0 aligns a content
 * entry and places it. Here threshold is the space argument passed to align. Kind 1 compares each
 * item against threshold. Below it, the item goes to target and the result is true. Otherwise flag
 * gets a value once and the result is false. Other kinds remove segments whose time is below
 * threshold, delete their file, mark flag and return true.
 */
package animation

import io.sentry.SentryLevel
import java.io.Serializable
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.v_2
import kotlin.jvm.internal.z_2
import layout.ContentEvent
import layout.ContentScope
import packing.PackedLongs
import units.LayoutDirection

class ReplayCleanup : Function1<Any?, Any?> {
    val threshold: Long
    val kind: Int
    val target: Any
    val flag: Any

    /**
     * Kind 0 passes outerBodyMaxAge as the alignment space and keeps the entry in flag.
     */
    constructor(placements: ContentTransitionScope, entry: ContentScope, outerBodyMaxAge: Long) {
        kind = 0
        threshold = outerBodyMaxAge
        target = placements
        flag = entry
    }

    constructor(threshold: Long, target: Any, flag: Serializable, kind: Int) {
        this.kind = kind
        this.threshold = threshold
        this.target = target
        this.flag = flag
    }

    override fun invoke(other: Any?): Any? = when (kind) {
        0 -> {
            other as ContentEvent
            val veiled = (target as ContentTransitionScope).contentAlignment
            val entry = flag as ContentScope
            // The entry's width and height are packed as the size. It is aligned left-to-right
            // within threshold and placed at the result.
            ContentEvent.place(other, entry, veiled.align(PackedLongs.packSize(entry.width, entry.height), threshold, LayoutDirection.Ltr))
            Unit
        }
        1 -> {
            other as io.sentry.android.replay.j_2
            // frames older than the threshold are dropped, the first kept one records its value
            if (other.b < threshold) {
                (target as io.sentry.android.replay.i_2).b(other.a)
                true
            } else {
                val flag = flag as z_2
                if (flag.a == null) {
                    flag.a = other.c
                }
                false
            }
        }
        else -> {
            other as io.sentry.android.replay.capture.l_2
            val segment = other.a
            if (segment.u.time < threshold) {
                val cache = target as io.sentry.android.replay.capture.j_2
                cache.l(cache.j() - 1)
                val file = segment.p
                val options = cache.s
                // A failed or throwing delete is only logged. The segment still counts as removed,
                // and flag is set either way.
                try {
                    if (file != null && !file.delete()) {
                        options.logger.log(SentryLevel.ERROR, "Failed to delete replay segment: %s", file.absolutePath)
                    }
                } catch (t: Throwable) {
                    options.logger.log(SentryLevel.ERROR, t, "Failed to delete replay segment: %s", file?.absolutePath)
                }
                (flag as v_2).a = true
                true
            } else false
        }
    }
}
