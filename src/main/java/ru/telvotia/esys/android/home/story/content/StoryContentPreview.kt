/*
 * Shows a preview of the story at the delegate's start page, scaled and faded by the delegate's
 * animation state.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import ru.telvotia.esys.android.home.story.StoryPreviewContent

@Composable
internal fun StoryContentPreview(delegate: StoryContentDelegate) {
    // startPage must be a valid index into stories, or this lookup throws.
    val story = delegate.stories[delegate.startPage]

    // The block is remembered per delegate and reads animationState only inside the graphics
    // layer, so scale and alpha are applied when the layer updates.
    val graphicsLayer = remember(delegate) {
        { scope: GraphicsLayerScope ->
            val animationState = delegate.animationState
            // The same value scales both axes, keeping the preview's aspect ratio.
            scope.scaleX = animationState.previewScale
            scope.scaleY = animationState.previewScale
            scope.alpha = animationState.previewAlpha
        }
    }
    val modifier = Modifier.graphicsLayer(block = graphicsLayer)

    StoryPreviewContent(story, modifier)
}
