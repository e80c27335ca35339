/*
 * Shows a PDF as a scrolling column of pages with a page counter, pinch zoom, and pan with fling.
 * PdfViewerContent watches the file from getFileState. Each time a different non-null file
 * appears, it cancels any earlier load and runs loadPdf. loadPdf opens a PdfRenderer, stores it in
 * shared state and publishes the page indices as the list content. The page adapter reads the
 * renderer from that state on each call. detectPdfGestures writes the scale and offset that the
 * graphics layer applies to the whole list, and the counter also reads that offset.
 */
package ru.telvotia.esys.android.core.pdfViewer

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.io.File
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.rememberLoadingLazyListDelegate

@Composable
fun PdfViewerContent(getFileState: () -> UiState<File>) {
    // Kept in state so the adapter lambda below always reads the current renderer, not the one
    // present when the adapter was made.
    val rendererState = remember { mutableStateOf<PdfRenderer?>(null) }
    val pagesListState = remember { mutableStateOf<UiListState<Int>>(UiListState.Loading()) }
    val pdfPageAdapterDelegate = remember { PdfPageAdapterDelegate { rendererState.value } }

    val pdfListState = rememberLazyListState()
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }

    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        // Starts as an already-cancelled job, so the first cancel call needs no null check.
        var job: Job = AppDefaults.canceledJob
        snapshotFlow<File?> {
            getFileState().tryExtract()
        }.distinctUntilChanged().collect {
            job.cancel()
            if (it != null)
                job = launch { loadPdf(it, rendererState, pagesListState) }
        }
    }

    // Keyed on the remembered holder, which stays the same object, so onDispose runs only when
    // this content leaves composition and closes whatever renderer is current then.
    DisposableEffect(rendererState) {
        onDispose { rendererState.value?.close() }
    }

    BoxWithConstraints(
        modifier = AppModifiers.maxSize.statefulBackground(AppColors.outline),
    ) {
        // The counter shows only after a successful load. Example: index 2, scroll offset 700,
        // vertical offset 0 and maxHeight 1200 give 700 > 600, so it reads page 4.
        pagesListState.value.tryExtract()?.let { pages ->
            StatefulText(
                text = {
                    // The next page counts once the first visible one is scrolled past half the viewport
                    val pagePosition =
                        pdfListState.firstVisibleItemIndex + 1 +
                                if (pdfListState.firstVisibleItemScrollOffset - offset.value.y > constraints.maxHeight / 2) 1 else 0

                    getString(R.string.page_of_amount, pagePosition, pages.size)
                },
                style = AppTypography.regular12,
                color = AppColors.onSurface,
                modifier = AppModifiers.paddingAll8dp
                    .surface(delegate = rememberSurfaceDelegate(AppShapes.rounded8dp))
                    .then(AppModifiers.paddingAll8dp)
            )
        }

        LoadingLazyColumn(
            delegate = rememberLoadingLazyListDelegate(
                adapter = remember { LazyListAdapter(pdfPageAdapterDelegate) },
            ) { pagesListState.value },
            state = pdfListState,
            contentPadding = AppDimens.contentPaddingValues,
            verticalArrangement = AppDimens.spacedBy12dp,
            modifier = Modifier
                .graphicsLayer {
                    // The layer scales around its centre by default, which is why the pan bounds
                    // below are symmetric.
                    scaleX = scale.floatValue
                    scaleY = scale.floatValue

                    translationX = offset.value.x
                    translationY = offset.value.y
                }
                .pointerInput(Unit) {
                    detectPdfGestures(scale, offset, scope, this@BoxWithConstraints)
                },
        ) { }
    }
}

private suspend fun loadPdf(
    file: File,
    rendererState: MutableState<PdfRenderer?>,
    pagesListState: MutableState<UiListState<Int>>,
) {
    try {
        // A missing or unreadable file throws here, and the outer catch turns that into an error
        // state.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val newRenderer = try {
            PdfRenderer(descriptor)
        } catch (e: Throwable) {
            // If the renderer cannot be built, the descriptor would otherwise stay open. Once
            // construction succeeds, the renderer owns it and closes it when it is closed itself.
            descriptor.close()
            throw e
        }
        // The previous renderer is closed before the new one takes its place.
        rendererState.value?.close()
        rendererState.value = newRenderer

        rendererState.value?.let { renderer ->
            val pagesList = mutableListOf<Int>()
            // A 3-page file yields [0, 1, 2], and a file with zero pages yields an empty success
            // list.
            for (i in 0..<renderer.pageCount)
                pagesList.add(i)
            pagesListState.value = UiListState.Success(pagesList.toList())
        }
    } catch (e: Throwable) {
        // Any failure shows as an error, with a generic text when the exception carries no
        // message.
        pagesListState.value = UiListState.Error(e.localizedMessage ?: getString(R.string.error_unknown))
    }
}

private suspend fun PointerInputScope.detectPdfGestures(
    scale: MutableFloatState,
    offset: Animatable<Offset, AnimationVector2D>,
    scope: CoroutineScope,
    boxScope: BoxWithConstraintsScope,
) {
    // The decay curve depends on this scope's density.
    val decay = splineBasedDecay<Offset>(this)
    val velocityTracker = VelocityTracker()

    awaitPointerEventScope {
        // Runs until the pointerInput coroutine is cancelled.
        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.firstOrNull()

            if (change != null) {
                when (event.type) {
                    PointerEventType.Move -> {
                        val pan = event.calculatePan()
                        val zoom = event.calculateZoom()
                        // The zoom multiplies the current scale, clamped to 1..5; for example,
                        // scale 4 with zoom 1.5 gives 6, which is clamped to 5.
                        scale.floatValue = (zoom * scale.floatValue).coerceIn(1f, 5f)

                        // At scale 2 and width 1080, maxX is 540. At scale 1 both limits are 0, so
                        // no panning is possible.
                        val maxX = (scale.floatValue - 1) * boxScope.constraints.maxWidth / 2
                        val maxY = (scale.floatValue - 1) * boxScope.constraints.maxHeight / 2
                        // Bounds are updated before the snap so the new target is clamped to the
                        // current zoom.
                        offset.updateBounds(Offset(-maxX, -maxY), Offset(maxX, maxY))

                        // The pan is multiplied by the current scale, so a pan of 50 at scale 2
                        // moves the offset by 100.
                        val targetOffset = Offset(
                            offset.value.x + pan.x * scale.floatValue,
                            offset.value.y + pan.y * scale.floatValue,
                        )

                        // Velocity samples are recorded only while some pointer is still pressed,
                        // and only for the first change.
                        if (event.changes.any { it.pressed })
                            velocityTracker.addPointerInputChange(change)

                        // snapTo suspends, so it is launched in the composition scope to keep this
                        // loop from waiting on it.
                        scope.launch {
                            offset.snapTo(targetOffset)
                        }

                        // With three or more pointers, earlier samples are dropped, so a later
                        // fling uses only what is tracked after the reset.
                        if (event.changes.size > 2)
                            velocityTracker.resetTracking()
                    }

                    // A release event also occurs when one of several fingers lifts, and that
                    // starts a fling too.
                    PointerEventType.Release -> {
                        val velocity = velocityTracker.calculateVelocity()

                        val maxX = (scale.floatValue - 1) * boxScope.constraints.maxWidth / 2
                        val maxY = (scale.floatValue - 1) * boxScope.constraints.maxHeight / 2

                        // Cleared so the next gesture's velocity starts from no samples.
                        velocityTracker.resetTracking()
                        offset.updateBounds(Offset(-maxX, -maxY), Offset(maxX, maxY))

                        // The fling velocity is scaled like the pan, and the decay stops at the
                        // bounds set just above.
                        scope.launch {
                            offset.animateDecay(
                                Offset(scale.floatValue * velocity.x, scale.floatValue * velocity.y),
                                decay,
                            )
                        }
                    }
                }
            }
        }
    }
}
