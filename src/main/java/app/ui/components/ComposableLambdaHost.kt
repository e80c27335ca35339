/*
 * A two-argument function with three roles chosen by kind. Kinds 0 and 1 are composable content
 * blocks that, unless skipped, either render ScreenHost with a wrapped menu-content lambda or
 * provide composition locals for an AndroidComposeView. Any other kind runs as a Sentry
 * session-replay frame callback. It writes the captured bitmap as a JPEG, records the frame, then
 * decides whether to pause the replay.
 */
package app.ui.components

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidComposeView
import callbacks.MenuContentLambda
import composition.LambdaFactory
import io.sentry.android.replay.ReplayIntegration
import io.sentry.l0_2
import io.sentry.l_2
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.z_2
import modifier.UiModifier
import platform.CompositionLocals
import platform.LocalsOwner

class ComposableLambdaHost(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips when bit 2 is set, bit 1 is clear and the composer is skipping, so
                // changed=2 can skip and 3 always renders.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val style = first as MenuStyle
                // The third argument is wrapped in MenuContentLambda together with the style and
                // turned into a composable lambda under a fixed key, which ScreenHost then
                // receives.
                ScreenHost(
                    style,
                    second as UiModifier,
                    LambdaFactory.create(1156688164, MenuContentLambda(1, third as Function1<*, *>, style), composer),
                    composer,
                    384,
                    0
                )
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                CompositionLocals.Provide(
                    first as AndroidComposeView,
                    second as LocalsOwner,
                    third as Function2<*, *, *>,
                    composer,
                    0
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> render(p1 as Composer, (p2 as Number).toInt())
            1 -> render(p1 as Composer, (p2 as Number).toInt())
            else -> {
                val recording = p1 as io.sentry.android.replay.i_2
                val timestamp = (p2 as Number).toLong()
                val bitmap = first as Bitmap
                val screen = (second as z_2).a as String?
                if (recording.c() != null && !bitmap.isRecycled) {
                    recording.c()?.mkdirs()
                    // The file is named after the frame timestamp, for example 1700.jpg, and the
                    // output stream overwrites any existing file with that name.
                    val file = File(recording.c(), "$timestamp.jpg")
                    file.createNewFile()
                    FileOutputStream(file).use { fileOutputStream ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            recording.a.sessionReplay.e.screenshotQuality,
                            fileOutputStream
                        )
                        fileOutputStream.flush()
                    }
                    // The frame is added to recording.h only after its file is written and closed,
                    // together with its timestamp and the screen name taken from second.
                    recording.h.add(io.sentry.android.replay.j_2(file, timestamp, screen))
                }
                val replay = third as ReplayIntegration
                // Pausing is considered only while replay.l is an r_2, and this check runs whether
                // or not a frame was saved. A DISCONNECTED status pauses at once. Otherwise the
                // replay pauses when e() of replay.d answers true to c(l_2.All), or failing that
                // to c(l_2.Replay).
                if (replay.l is io.sentry.android.replay.capture.r_2) {
                    val options = replay.c
                    if (options.connectionStatusProvider.h() != l0_2.DISCONNECTED) {
                        val scope = replay.d
                        val limiter = scope?.e()
                        if (limiter != null && limiter.c(l_2.All)) {
                            replay.pause()
                        } else {
                            val scope1 = replay.d
                            val limiter1 = scope1?.e()
                            if (limiter1 != null && limiter1.c(l_2.Replay)) {
                                replay.pause()
                            }
                        }
                    } else {
                        replay.pause()
                    }
                }
            }
        }
    }
}
