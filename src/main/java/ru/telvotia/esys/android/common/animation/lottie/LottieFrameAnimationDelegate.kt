/*
 * Remembers one delegate until the keys change. Each property read calls the captured lambdas
 * again, but new lambda instances are ignored until a key differs.
 */
package ru.telvotia.esys.android.common.animation.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberLottieFrameAnimatableDelegate(
    vararg keys: Any?,
    getFrames: () -> Map<String, Frame>,
    selectedFrame: () -> String
): LottieFrameAnimatableDelegate =
    remember(keys = keys) {
        object : LottieFrameAnimatableDelegate {
            override val selectedFrame: String get() = selectedFrame()

            override val frames: Map<String, Frame> get() = getFrames()
        }
    }
