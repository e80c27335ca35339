/*
 * Releases the ExoPlayer when the Compose DisposableEffect that returned this object leaves
 * composition.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class StoryContentVideoDisposable(
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
