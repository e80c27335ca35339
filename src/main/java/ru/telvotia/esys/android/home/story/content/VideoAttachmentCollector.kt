/*
 * On each emission, reloads the attachment's video into the player from the start in a new
 * coroutine, cancelling the previous reload job so only the latest reload is pending.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.attachment.VideoContent as VideoAttachment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class VideoAttachmentCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val player: ExoPlayer,
    private val videoAttachment: VideoAttachment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch {
            val index = value as Int
            // Rewinds before swapping the media item; prepare then loads it so playback can begin
            // once playWhenReady is set.
            player.seekTo(0L)
            val mediaItem = MediaItem.fromUri(videoAttachment.url)
            player.setMediaItem(mediaItem)
            player.prepare()
        }
    }
}
