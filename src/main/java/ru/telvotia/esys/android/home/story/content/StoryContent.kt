/*
 * Shows full-screen stories: an animated container holds a pager of stories, and each story shows
 * its current slide's image or video with a progress indicator, a close button and a text and
 * button overlay. The StoryContentDelegate is the shared state. It holds the stories, pager state,
 * per-story slide positions, animation values, dismissal flag and screen size, and it receives
 * every tap, drag and interaction callback. Each Story creates a progress float and an error slide
 * index. It passes both down to Slide, Indicator and SlideInformationContent, so a load result in
 * the media view changes the bars and the overlay. StoryContent reports its constraints to the
 * delegate on every measure, and the inner layout uses the screen size read back from it.
 */
package ru.telvotia.esys.android.home.story.content

import android.annotation.SuppressLint
import android.graphics.Color as AndroidColor
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFirstOrNull
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.attachment.DocumentContent as EmptyAttachment
import app.attachment.ImageContent as ImageAttachment
import app.attachment.VideoContent as VideoAttachment
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.container.VisibilityContainer
import ru.telvotia.esys.android.common.effect.BooleanObservedEffect
import ru.telvotia.esys.android.common.effect.NullableObservedEffect
import ru.telvotia.esys.android.common.effect.ObservedEffect
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.system.SystemBarsController
import ru.telvotia.esys.android.common.system.SystemBarsMode
import ru.telvotia.esys.android.common.system.SystemUiControllerEffect
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.home.story.startOffsetForPage
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

private val systemBarsController = object : SystemBarsController {
    override val navigationBarMode: SystemBarsMode = SystemBarsMode.Dark
    override val statusBarMode: SystemBarsMode = SystemBarsMode.Light
}

@Composable
fun ImageContent(
    delegate: StoryContentDelegate,
    errorSlideIndex: MutableState<Int?>,
    storyIndex: Int,
    slideIndex: Int,
    progress: MutableState<Float>,
    imageAttachment: ImageAttachment
) {
    // Set to true only by the image request's success listener, so the slide counts as shown once
    // the image has loaded.
    val success = remember { mutableStateOf(false) }
    // Keying by story and slide gives the observer its own identity for each slide it watches.
    key(storyIndex, slideIndex) {
        ObservedEffect(
            getValue = { delegate.pagerState.currentPage == storyIndex && success.value }
        ) { isLoaded ->
            if (isLoaded) {
                // Progress is counted in slides. For slide index 2 it becomes 3, so the first
                // three indicator bars are full once the image has loaded and its story is the
                // current pager page.
                progress.value = slideIndex + 1f
            }
        }
    }
    val context = LocalContext.current
    // The request is rebuilt only when the URL changes. On error, progress drops back to
    // slideIndex, which leaves this slide's bar empty, and errorSlideIndex marks this slide so
    // Slide and SlideInformationContent switch to their error views.
    val request = remember(imageAttachment.url) {
        ImageRequest.Builder(context)
            .data(imageAttachment.url)
            .listener(
                onError = { _, _ ->
                    progress.value = slideIndex.toFloat()
                    errorSlideIndex.value = slideIndex
                },
                onSuccess = { _, _ -> success.value = true }
            )
            .build()
    }
    // The placeholder drawable fills the slide until the request finishes.
    LoadingImage(
        request,
        ContentScale.Crop,
        AppModifiers.maxSize,
        loading = {
            Image(
                painter = painterResource(R.drawable.story_placeholder),
                contentDescription = null,
                modifier = AppModifiers.maxSize,
                contentScale = ContentScale.Crop
            )
        }
    )
}

@Composable
fun Indicator(
    count: Int,
    progress: State<Float>,
    modifier: Modifier
) {
    val density = LocalDensity.current.density
    // Usable width in whole pixels after taking 16 dp off the screen width. For example, 376 dp at
    // density 2 gives 720 px.
    val screenWidth = (LocalConfiguration.current.screenWidthDp - 16).dp.toPx().toInt()
    val spacing = AppDimens.d2dp.toPx().roundToInt()
    val doubleSpacing = spacing * 2
    // Each bar takes doubleSpacing of gaps, one spacing on each side, and the rest of the width is
    // split evenly. With 720 px, spacing 4 px and 7 slides, freeWidth is 720 − 56 = 664 and
    // barWidth is 94.
    val freeWidth = screenWidth - doubleSpacing * count
    val barWidth = freeWidth / count
    // The integer-division remainder is dropped so the bars fill the box exactly. In the example,
    // 664 % 7 = 6 gives 714 px, which equals 7 × (94 + 8).
    val indicatorWidth = screenWidth - freeWidth % count
    val corner = AppDimens.d4dp.toPx()
    val cornerRadius = CornerRadius(corner, corner)
    // One rounded bar per slide, drawn as a single clip path
    val path = Path()
    // The bars are 4 dp tall, converted to pixels with the raw density factor.
    val barHeight = 4 * density
    for (index in 0 until count) {
        // Bar i starts after i slots of barWidth + doubleSpacing plus one leading spacing. In the
        // example, bar 6 spans 616 to 710.
        val left = (barWidth + doubleSpacing) * index + spacing
        path.addRoundRect(
            RoundRect(
                left.toFloat(),
                0f,
                (left + barWidth).toFloat(),
                barHeight,
                cornerRadius.x,
                cornerRadius.y
            )
        )
    }
    Box(
        modifier = modifier
            .then(AppModifiers.maxWidth)
            .height(AppDimens.d4dp),
        contentAlignment = Alignment.Center
    ) {
        // The pixel width is turned back into dp so the canvas matches the width the path was
        // built for.
        Box(modifier = Modifier.width((indicatorWidth / density).dp)) {
            Canvas(AppModifiers.maxSize) {
                // The track is a rect filled in the outline color but clipped to the bar path, so
                // only the rounded bars show.
                clipPath(path) {
                    drawRect(AppColors.lightOutline(), size = size)
                }
            }
            // The fill is drawn on top of the track in the same box, so both use the same path
            // coordinates.
            IndicatorBar(path, cornerRadius, count, progress)
        }
    }
}

@Composable
private fun IndicatorBar(
    path: Path,
    cornerRadius: CornerRadius,
    count: Int,
    progress: State<Float>
) {
    Canvas(AppModifiers.maxSize) {
        clipPath(path) {
            // The fill width is progress / count of the whole width. Because each bar owns an
            // equal slot, progress 3 of 7 fills exactly the first three bars, and a fractional
            // value would end partway through a bar. The clip keeps the fill inside the bars and
            // out of the gaps.
            drawRoundRect(
                color = AppColors.lightBackground(),
                size = size.copy(width = size.width * progress.value / count),
                cornerRadius = cornerRadius
            )
        }
    }
}

@Composable
fun Slide(
    delegate: StoryContentDelegate,
    errorSlideIndex: MutableState<Int?>,
    storyIndex: Int,
    progress: MutableState<Float>
) {
    // The cached position is the slide the story is on. A story with no entry starts at slide 0.
    val slideIndexValue = delegate.storyPositionCache[storyIndex] ?: 0
    val slideValue = delegate.stories[storyIndex].slides[slideIndexValue]
    // The error view shows only while errorSlideIndex equals this slide. Null or another index
    // shows the media.
    val isFailedToLoad = errorSlideIndex.value?.let { slideIndexValue == it } == true
    Crossfade(
        targetState = isFailedToLoad,
        modifier = AppModifiers.maxSize,
        label = "crossfade"
    ) { isErrorVisible ->
        if (isErrorVisible) {
            Image(
                painter = painterResource(R.drawable.story_placeholder),
                contentDescription = null,
                modifier = AppModifiers.maxSize,
                contentScale = ContentScale.Crop
            )
        } else {
            // A document attachment draws nothing, so only the dark story background shows.
            when (val attachment = slideValue.attachment.content) {
                is ImageAttachment -> ImageContent(
                    delegate = delegate,
                    errorSlideIndex = errorSlideIndex,
                    storyIndex = storyIndex,
                    slideIndex = slideIndexValue,
                    progress = progress,
                    imageAttachment = attachment
                )

                is VideoAttachment -> VideoContent(
                    delegate = delegate,
                    errorSlideIndex = errorSlideIndex,
                    storyIndex = storyIndex,
                    slideIndex = slideIndexValue,
                    progress = progress,
                    videoAttachment = attachment
                )

                is EmptyAttachment -> {}
            }
        }
    }
}

@Composable
fun SlideInformationContent(
    delegate: StoryContentDelegate,
    slideIndex: Int,
    errorSlideIndex: MutableState<Int?>,
    modifier: Modifier
) {
    // The slideIndex argument indexes delegate.stories, and Story passes its storyIndex here. The
    // slide inside that story comes from the position cache, as in Slide.
    val slideIndexValue = delegate.storyPositionCache[slideIndex] ?: 0
    val slideValue = delegate.stories[slideIndex].slides[slideIndexValue]
    Box(modifier = Modifier) {
        // The bottom gradient is drawn only when there is something to read over it: the error
        // view, a header, a body or action buttons.
        if ((errorSlideIndex.value?.let { slideIndexValue == it } == true) ||
            slideValue.header.isNotEmpty() ||
            slideValue.body.isNotEmpty() ||
            slideValue.actionButtons.isNotEmpty()
        ) {
            Box(
                modifier = AppModifiers.maxWidth
                    .align(Alignment.BottomCenter)
                    .height(400.dp)
                    .composed {
                        background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, AppColors.darkBackground())
                            )
                        )
                    }
                    .then(AppModifiers.paddingAll16dp)
            )
        }
        // This uses the same error test as Slide, so the media and the overlay switch to their
        // error views together.
        Crossfade(
            targetState = errorSlideIndex.value?.let { slideIndexValue == it } == true,
            modifier = modifier.navigationBarsPadding(),
            label = "crossfade"
        ) { isErrorVisible ->
            if (isErrorVisible) {
                Column(
                    modifier = AppModifiers.maxSize,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        R.drawable.ic_warning_fill,
                        AppColors.primary,
                        Modifier.size(AppDimens.d56dp)
                    )
                    BasicText(
                        text = stringResource(R.string.loading_error),
                        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
                        style = AppTypography.bold20Center,
                        color = AppColors.onPrimary
                    )
                    BasicText(
                        text = stringResource(R.string.error_failed_to_load_history),
                        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
                        style = AppTypography.regular16Center,
                        color = AppColors.onPrimary
                    )
                    // Clearing errorSlideIndex turns both crossfades back to the normal views for
                    // this slide.
                    RoundedButton(
                        stringResource(R.string.try_again),
                        rememberRoundedButtonDelegate(onClick = { errorSlideIndex.value = null }),
                        AppModifiers.paddingTop24dp
                    )
                }
            } else {
                Column(
                    modifier = AppModifiers.maxSize,
                    verticalArrangement = Arrangement.Bottom
                ) {
                    BasicText(
                        text = slideValue.header,
                        style = AppTypography.bold32,
                        color = AppColors.darkOnSurface
                    )
                    BasicText(
                        text = slideValue.body,
                        style = AppTypography.regular16,
                        color = AppColors.darkOnSurface
                    )
                    val actionButtons = slideValue.actionButtons
                    if (actionButtons.isNotEmpty()) {
                        Spacer(modifier = AppModifiers.height24dp)
                        actionButtons.forEachIndexed { index, actionButton ->
                            val interactionSource = remember { MutableInteractionSource() }
                            // Each button has its own interaction source. A press reports
                            // onInteractionStart, and a release or cancel reports
                            // onInteractionCancel, so holding a button counts as an interaction on
                            // the story.
                            LaunchedEffect(Unit) {
                                interactionSource.interactions.collect { interaction ->
                                    when (interaction) {
                                        is PressInteraction.Press -> delegate.onInteractionStart()
                                        is PressInteraction.Release,
                                        is PressInteraction.Cancel -> delegate.onInteractionCancel()
                                    }
                                }
                            }
                            // The button's action is taken from actionButton through the delegate
                            // factory, and the click lambda here does nothing.
                            RoundedButton(
                                actionButton.body,
                                rememberRoundedButtonDelegate(actionButton, onClick = {}),
                                AppModifiers.paddingTop8dp,
                                interactionSource = interactionSource
                            )
                        }
                    }
                }
            }
        }
    }
}

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun Story(
    delegate: StoryContentDelegate,
    storyIndex: Int,
    modifier: Modifier = Modifier
) {
    // The story object is re-read only when storyIndex changes.
    val story = remember(storyIndex) { delegate.stories[storyIndex] }
    // Progress starts at the cached slide position. For example, a story left at slide 2 reopens
    // with its first two bars full.
    val progress = remember {
        mutableFloatStateOf(delegate.storyPositionCache[storyIndex]?.toFloat() ?: 0f)
    }
    // Holds the index of the slide whose media failed to load, or null when none has failed.
    val errorSlideIndex = remember { mutableStateOf<Int?>(null) }
    Box(
        modifier = modifier
            .then(AppModifiers.maxSize)
            .statefulBackground(AppColors.darkBackground),
        contentAlignment = Alignment.Center
    ) {
        Slide(
            delegate = delegate,
            errorSlideIndex = errorSlideIndex,
            storyIndex = storyIndex,
            progress = progress,
        )
        // The higher z-index keeps the indicator and close button above SlideInformationContent,
        // which is composed after this box. The system bar insets keep them clear of the status
        // and navigation bars.
        Box(
            modifier = AppModifiers.maxSize
                .windowInsetsPadding(WindowInsets.systemBars)
                .zIndex(110f)
        ) {
            Indicator(
                story.slides.size,
                progress,
                AppModifiers.maxWidth
                    .align(Alignment.TopCenter)
                    .padding(top = AppDimens.d8dp)
            )
            // Tapping the close area sets delegate.dismissing to true, and its press interactions
            // go to the delegate's cancelInteractionSource.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(AppDimens.d56dp)
                    .scalingClickable(
                        delegate.cancelInteractionSource,
                        rememberClickableDelegate(delegate) { delegate.dismissing = true }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    R.drawable.ic_close,
                    AppColors.darkOnSurface,
                    AppModifiers.size24dp
                )
            }
        }
        SlideInformationContent(
            delegate = delegate,
            slideIndex = storyIndex,
            errorSlideIndex = errorSlideIndex,
            modifier = AppModifiers.contentPadding
        )
    }
}

@Composable
fun StoryContent(delegate: StoryContentDelegate) {
    val density = LocalDensity.current
    // The constraints are reported on every measure pass. The delegate's screenWidth and
    // screenHeight, used by the inner layout and the gesture edge test, depend on this. The child
    // is placed unchanged.
    Box(
        modifier = AppModifiers.maxSize.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            delegate.setConstraints(constraints.maxWidth, constraints.maxHeight, density)
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }
    ) {
        // Nothing below, including the system bar effect and the observers, is composed while no
        // story is visible.
        if (delegate.storyVisible) {
            ru.telvotia.esys.android.common.system.SystemUiControllerEffect(StorySystemBarsController)
            val cancelInteractionSource = remember { MutableInteractionSource() }
            // Any change of the current page ends a pending interaction.
            ObservedEffect(delegate, getValue = { delegate.pagerState.currentPage }) {
                delegate.onInteractionCancel()
            }
            // The story shown is reported as current (and so viewed) as it opens and on every page change.
            ObservedEffect(delegate, getValue = { delegate.pagerState.currentPage }) { delegate.onCurrentStoryIndexChange(it) }
            // Any change of the dismissal flag ends a pending interaction.
            NullableObservedEffect(delegate, getValue = { delegate.dismissing }) {
                delegate.onInteractionCancel()
            }
            // Every interaction emitted by this local source calls onInteractionCancel for as long
            // as the story stays composed.
            LaunchedEffect(Unit) {
                launch {
                    cancelInteractionSource.interactions.collect {
                        delegate.onInteractionCancel()
                    }
                }
            }
            // Scrim behind the story
            Box(
                modifier = AppModifiers.maxSize
                    .graphicsLayer { alpha = delegate.animationState.scrimAlpha }
                    .background(Color.Black)
            )
            // The container's size comes from the animation state, truncated to whole pixels. Its
            // position, scale and corner clip are applied at draw time, so animating them does not
            // re-measure the content.
            Box(
                modifier = Modifier
                    .layout { measurable, constraints ->
                        val animationState = delegate.animationState
                        val placeable = measurable.measure(
                            constraints.copy(
                                maxWidth = animationState.width.toInt(),
                                maxHeight = animationState.height.toInt()
                            )
                        )
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    }
                    .graphicsLayer {
                        val animationState = delegate.animationState
                        translationX = animationState.transitionX
                        translationY = animationState.transitionY
                        scaleX = animationState.scale
                        scaleY = animationState.scale
                        // Clipping is turned on only for a positive corner radius.
                        clip = animationState.cornerRadius > 0f
                        shape = RoundedCornerShape(animationState.cornerRadius)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The content is always measured at the full screen size reported to the delegate,
                // even while the animated container is smaller. Centering and the container clip
                // then show the middle of the full-size story.
                Box(
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(
                            constraints.copy(
                                maxWidth = delegate.screenWidth,
                                maxHeight = delegate.screenHeight
                            )
                        )
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // The pointer input restarts only when maxVelocity changes. The 16 dp edge
                    // margin is converted to pixels for the gesture detector.
                    val maxVelocity = LocalViewConfiguration.current.maximumFlingVelocity
                    StoryPager(
                        delegate = delegate,
                        modifier = AppModifiers.maxSize
                            .pointerInput(maxVelocity) {
                                detectStoryGestures(
                                    delegate = delegate,
                                    maxVelocity = maxVelocity,
                                    safeArea = with(density) { AppDimens.d16dp.toPx() }
                                )
                            }
                            .graphicsLayer {
                                val animationState = delegate.animationState
                                scaleX = animationState.storyScale
                                scaleY = animationState.storyScale
                                alpha = animationState.storyAlpha
                            }
                    )
                    // derivedStateOf changes only when previewAlpha crosses zero, so the container
                    // does not recompose on every animation frame.
                    val previewVisible = remember {
                        derivedStateOf { delegate.animationState.previewAlpha > 0f }
                    }
                    VisibilityContainer(previewVisible) {
                        Box(
                            modifier = AppModifiers.maxSize
                                .graphicsLayer { alpha = delegate.animationState.previewAlpha }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun StoryPager(
    delegate: StoryContentDelegate,
    modifier: Modifier
) {
    // Swiping is turned off, so only code acting on the delegate's pagerState changes pages.
    HorizontalPager(
        state = delegate.pagerState,
        modifier = modifier,
        userScrollEnabled = false,
    ) { pageIndex ->
        Story(
            delegate = delegate,
            storyIndex = pageIndex,
            modifier = AppModifiers.maxSize.graphicsLayer {
                // The page is shifted by startOffsetForPage times the page width and shrunk by a
                // tenth of that offset. For example, an offset of 0.5 gives a shift of half a page
                // and a scale of 0.95.
                val pageOffset = delegate.pagerState.startOffsetForPage(pageIndex)
                translationX = size.width * pageOffset
                clip = true
                shape = RoundedCornerShape(delegate.animationState.cornerRadius)
                val scale = 1f - (0.1f * pageOffset)
                scaleX = scale
                scaleY = scale
            }
        )
    }
}

@Composable
fun VideoContent(
    delegate: StoryContentDelegate,
    errorSlideIndex: MutableState<Int?>,
    storyIndex: Int,
    slideIndex: Int,
    progress: MutableState<Float>,
    videoAttachment: VideoAttachment
) {
    val context = LocalContext.current
    // The preview hides and the player shows the first time the slide becomes visible. Neither
    // flag is set back afterwards.
    val showPreview = remember { mutableStateOf(true) }
    val showPlayer = remember { mutableStateOf(false) }
    // The player is built and prepared once per composition of this slide. Its error listener
    // marks the slide index captured at creation as failed.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    errorSlideIndex.value = slideIndex
                }
            })
            setMediaItem(MediaItem.fromUri(videoAttachment.url))
            prepare()
        }
    }
    // The player is released when this content leaves composition, for example when the crossfade
    // switches to the error view.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }
    key(storyIndex, slideIndex) {
        // Playback is allowed only while stories are visible and this story is the current page.
        // Otherwise the player pauses and keeps its position.
        ObservedEffect(
            getValue = { delegate.storyVisible && delegate.pagerState.currentPage == storyIndex }
        ) { isVisible ->
            if (isVisible) {
                // playWhenReady makes playback start as soon as the prepared player becomes ready,
                // and play() is called directly only when the player is not idle.
                player.playWhenReady = true
                if (player.playbackState != Player.STATE_IDLE) {
                    player.play()
                }
                showPreview.value = false
                showPlayer.value = true
            } else {
                player.pause()
            }
        }
        // Keyed and observed by slideIndex, so the media item is set again and prepared whenever
        // that value is observed.
        ObservedEffect(slideIndex, getValue = { slideIndex }) {
            player.setMediaItem(MediaItem.fromUri(videoAttachment.url))
            player.prepare()
        }
    }
    val previewRequest = remember(videoAttachment.url) {
        // Coil's video frame decoder turns a frame of the video URL into the still preview.
        ImageRequest.Builder(context)
            .decoderFactory(VideoFrameDecoder.Factory())
            .data(videoAttachment.url)
            .build()
    }
    // The preview stays opaque until showPlayer is set, then its alpha drops to 0 while it stays
    // composed.
    LoadingImage(
        previewRequest,
        ContentScale.Crop,
        AppModifiers.maxSize.graphicsLayer { alpha = if (showPlayer.value) 0f else 1f },
        loading = {
            Image(
                painter = painterResource(R.drawable.story_placeholder),
                contentDescription = null,
                modifier = AppModifiers.maxSize,
                contentScale = ContentScale.Crop
            )
        }
    )
    // PlayerView fills the slide without controls. Its alpha is 0 until showPlayer is set, and its
    // visibility follows showPreview.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                useController = false
                // Zoom mode fills the view while keeping the aspect ratio, cropping the overflow
                // like ContentScale.Crop on the images.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.player = player
                // A fully transparent shutter keeps the preview behind the view visible before the
                // first video frame is drawn.
                setShutterBackgroundColor(AndroidColor.parseColor("#00000000"))
            }
        },
        modifier = AppModifiers.maxSize.graphicsLayer { alpha = if (showPlayer.value) 1f else 0f },
        update = { playerView ->
            playerView.visibility = if (showPreview.value) {
                // The update block runs again when showPreview changes, so the view becomes
                // visible as soon as playback is allowed.
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    )
}

/**
 * Detects taps and vertical or horizontal drags on a story and passes them to the
 * [StoryContentDelegate]. Touches starting within [safeArea] of the screen edges are ignored.
 */
private suspend fun PointerInputScope.detectStoryGestures(
    delegate: StoryContentDelegate,
    maxVelocity: Float,
    safeArea: Float,
) {
    // A gesture that ends within this many milliseconds of the first touch, without choosing a
    // drag axis, counts as a tap.
    val clickAwait = AppConstants.CLICK_AWAIT.toLong(DurationUnit.MILLISECONDS)
    val velocityTracker = VelocityTracker()
    // One velocity tracker is shared by all gestures, so it is reset at the end of each one.
    awaitEachGesture {
        // Ignore input while the story is being dismissed
        while (delegate.dismissing != null) {
            awaitPointerEvent()
        }
        // Only horizontal position is tested. A touch within safeArea of the left or right edge
        // ends the gesture without consuming the down event or starting an interaction.
        val down = awaitFirstDown()
        if (down.position.x <= safeArea ||
            down.position.x >= delegate.screenWidth - safeArea
        ) {
            return@awaitEachGesture
        }
        // The delegate sees the interaction start before any movement, and onInteractionCancel is
        // called when the finger lifts.
        delegate.onInteractionStart()
        down.consume()
        var isVerticalDrag: Boolean? = null
        var position = down.position
        while (true) {
            val event = awaitPointerEvent()
            // Only the first pointer is followed. Events without its change are skipped.
            val change = event.changes.fastFirstOrNull { it.id == down.id } ?: continue
            val delta = change.positionChange()
            // Position accumulates from deltas so onTap gets where the pointer was when it lifted.
            position += delta
            velocityTracker.addPointerInputChange(change)
            change.consume()
            // On lift the gesture ends in one of three ways, depending on whether an axis was
            // chosen.
            if (!change.pressed) {
                when (isVerticalDrag) {
                    true -> delegate.onVerticalDragEnd(
                        velocityTracker.calculateVelocity(Velocity(maxVelocity, maxVelocity)).y
                    )

                    // Velocity is capped at maxVelocity on both axes before the matching axis
                    // value is passed.
                    false -> delegate.onHorizontalDragEnd(
                        velocityTracker.calculateVelocity(Velocity(maxVelocity, maxVelocity)).x
                    )

                    // An undecided gesture is a tap only if it ends before clickAwait. A longer
                    // still hold reports no tap and only ends the interaction.
                    null -> if (change.uptimeMillis < down.uptimeMillis + clickAwait) {
                        delegate.onTap(position)
                    }
                }
                // Resetting here keeps samples from this gesture out of the next gesture's
                // velocity.
                velocityTracker.resetTracking()
                delegate.onInteractionCancel()
                return@awaitEachGesture
            }
            // The drag direction is fixed once the pointer has moved far enough
            if (isVerticalDrag == null) {
                val distance = position - down.position
                if (abs(distance.y) + abs(distance.x) > 20f) {
                    // The axis comes from the total distance, not the latest step. Example: a
                    // total move of 15 px across and 8 px down passes the 23 > 20 test, and
                    // since it moved more across than down, the drag is horizontal.
                    isVerticalDrag = abs(distance.y) > abs(distance.x)
                }
            }
            // Only the axis that was chosen gets deltas. The event that chooses the axis already
            // sends its own delta.
            when (isVerticalDrag) {
                true -> delegate.onVerticalDrag(delta.y)
                false -> delegate.onHorizontalDrag(delta.x)
                null -> Unit
            }
        }
    }
}
