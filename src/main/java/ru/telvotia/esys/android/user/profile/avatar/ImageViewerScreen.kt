/*
 * Shows a full-screen image that can be panned and zoomed and, in edit mode, places a darkened
 * circular crop mask over it, with a bottom bar for loading a new image from the gallery or the
 * camera. The screen creates an ImageViewerViewModel whose state holds the bitmap, scale,
 * translations, screen size and the save, delete and download states. Gestures from CropImage go
 * through ContentTransformUpdater into the view model, and the scale and translations read back
 * from its state drive the graphics layer in CropImageContent. Dialog effects follow the operation
 * states, and an Empty event closes the screen.
 */
package ru.telvotia.esys.android.user.profile.avatar

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.zIndex
import java.io.File
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.dialog.effect.BooleanDialogEffect
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale

/**
 * The screen gets its image either directly as a bitmap through the primary constructor or as a
 * Uri through the secondary one, which the view model then loads.
 */
class ImageViewerScreen(
    override val id: Int,
    private val imageBitmap: ImageBitmap? = null,
    private val isEditable: Boolean = false
) : BaseScreen() {
    override val logTag: String
        get() = "IMAGE_VIEWER_SCREEN"

    /**
     * This is only set by the secondary constructor, so with the primary constructor it stays null
     * and the LaunchedEffect in Content does nothing.
     */
    private var uri: Uri? = null

    /**
     * No bitmap is passed here, so the state initializer takes its else branch and the image
     * arrives later through setUri.
     */
    constructor(id: Int, uri: Uri, isEditable: Boolean) : this(id, isEditable = isEditable) {
        this.uri = uri
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val density = LocalDensity.current
        val navController = LocalNavController.current
        // The initializer builds the first state from the constructor bitmap. For a 1200x800
        // bitmap in edit mode the starting scale is 1200 / 800 = 1.5; a portrait 800x1200 bitmap,
        // or any bitmap in view mode, starts at 1.
        val udfViewModel: ImageViewerViewModel =
            rememberUdfViewModel<ImageViewerState, ImageViewerViewModel>(stateInitializer = {
                if (imageBitmap != null) {
                    // Wide images in edit mode start with their aspect ratio
                    val ratio =
                        if (imageBitmap.asAndroidBitmap().width > imageBitmap.asAndroidBitmap().height && isEditable) imageBitmap.asAndroidBitmap().width.toFloat() / imageBitmap.asAndroidBitmap().height else 1f
                    // dpSize starts at Zero and is filled in by the onSizeChanged callback below
                    // once the root Box is measured.
                    ImageViewerState(
                        scale = ratio,
                        dpSize = DpSize.Zero,
                        density = density.density,
                        imageBitmap = imageBitmap,
                        isEditable = isEditable
                    )
                } else {
                    ImageViewerState(density = density.density, isEditable = isEditable)
                }
            }) { ImageViewerViewModel(it) }

        // Keyed on uri, so the load runs on first composition and again only if uri changes; a
        // null uri skips it.
        LaunchedEffect(uri) {
            uri?.let { udfViewModel.setUri(it) }
        }

        // Only a RESULT_OK result that carries a data Uri is forwarded; a cancelled pick or empty
        // data leaves the current image unchanged.
        val galleryLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { udfViewModel.setEditImage(it) }
            }
        }

        // The bottom bar sets this path through onPhotoPathChange, and the camera callback below
        // reads it, because the camera result gives no Uri for the image.
        var photoPath by remember { mutableStateOf<String?>(null) }

        val cameraLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The image is read back from the file at the stored path; if no path was set, the
                // result is ignored.
                photoPath?.let { path ->
                    udfViewModel.setEditImage(Uri.fromFile(File(path)))
                }
            }
        }

        // Each of the three operation states gets its own dialog effect paired with the reset call
        // that clears that state after the dialog.
        UiStateDialogEffect(
            udfViewModel,
            getValue = { udfViewModel.state.value.saveImageState },
            onReset = { udfViewModel.onResetSaveState() }
        )

        UiStateDialogEffect(
            udfViewModel,
            getValue = { udfViewModel.state.value.deleteImageState },
            onReset = { udfViewModel.onResetDeleteState() }
        )

        UiStateDialogEffect(
            udfViewModel,
            getValue = { udfViewModel.state.value.downloadImageState },
            onReset = { udfViewModel.onResetDownloadState() }
        )

        // The loading dialog stays up while either save or delete is loading; download progress
        // does not show it.
        BooleanDialogEffect(
            udfViewModel,
            getValue = { udfViewModel.state.value.saveImageState.isLoading() || udfViewModel.state.value.deleteImageState.isLoading() },
            factory = { LoadingDialog(getString(R.string.loading)) }
        )

        // The view model signals that the screen should close by sending UdfEvent.Empty; other
        // events are not handled here.
        LatestEventEffect(
            udfViewModel,
            events = udfViewModel.events
        ) { event ->
            if (event is UdfEvent.Empty) {
                navController.popBackStack()
            }
        }

        // The measured pixel size is turned into dp with the current density and reported to the
        // view model, which stores it as dpSize for CropImage to bound its layout.
        Box(
            modifier = AppModifiers.maxSize
                .statefulBackground(AppColors.darkBackground)
                .onSizeChanged { size ->
                    udfViewModel.onChangeScreenSize(
                        with(density) { DpSize(size.width.toDp(), size.height.toDp()) }
                    )
                }
        ) {
            // zIndex 2 keeps the top bar above the image and the overlay, which come later in this
            // Box and would otherwise be drawn over it.
            Row(
                modifier = AppModifiers.maxWidth
                    .then(AppModifiers.paddingAll16dp)
                    .statusBarsPadding()
                    .align(Alignment.TopStart)
                    .zIndex(2f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CommonTopAppBarContent(
                    if (udfViewModel.state.value.isEditable) getString(
                        R.string.photo_load
                    ) else getString(R.string.photo)
                )
            }
            // The transform values come from view model state, not local state, so each gesture
            // travels through the view model before the image moves.
            ImageContainer(
                imageBitmap = udfViewModel.state.value.imageBitmap,
                dpSize = udfViewModel.state.value.dpSize,
                isEditable = udfViewModel.state.value.isEditable,
                onChangeCropProperties = ContentTransformUpdater(udfViewModel),
                scale = udfViewModel.state.value.scale,
                translationX = udfViewModel.state.value.translationX,
                translationY = udfViewModel.state.value.translationY
            )
            // The bottom bar animates between its edit and view variants whenever isEditable
            // changes in state.
            StatefulAnimatedContent(
                { udfViewModel.state.value.isEditable },
                Modifier.align(Alignment.BottomCenter)
            ) { isEditable ->
                ImageViewerBottomBar(
                    isEditable = isEditable,
                    viewModel = udfViewModel,
                    context = context,
                    galleryLauncher = galleryLauncher,
                    cameraLauncher = cameraLauncher,
                    onPhotoPathChange = { photoPath = it }
                )
            }
        }
    }

    /**
     * The overlay is drawn after the image in the same centered Box, so the mask lies on top of it
     * and is shown only in edit mode.
     */
    @Composable
    private fun ImageContainer(
        imageBitmap: ImageBitmap?,
        isEditable: Boolean,
        dpSize: DpSize,
        onChangeCropProperties: (Float, Float, Float) -> Unit = { _, _, _ -> },
        scale: Float = 1f,
        translationX: Float = 0f,
        translationY: Float = 0f
    ) {
        Box(modifier = AppModifiers.maxSize, contentAlignment = Alignment.Center) {
            if (imageBitmap != null) {
                CropImage(
                    image = imageBitmap,
                    dpSize = dpSize,
                    onChangeCropProperties = onChangeCropProperties,
                    scale = scale,
                    translationX = translationX,
                    translationY = translationY
                )
            }
            if (isEditable) Overlay()
        }
    }

    /**
     * The gesture handler receives per-event deltas, a zoom factor and a pan in pixels, while the
     * absolute scale and translations come back as parameters.
     */
    @Composable
    private fun CropImage(
        image: ImageBitmap,
        dpSize: DpSize,
        onChangeCropProperties: (scale: Float, offsetX: Float, offsetY: Float) -> Unit = { _, _, _ -> },
        scale: Float = 1f,
        translationX: Float = 0f,
        translationY: Float = 0f
    ) {
        Box(
            modifier = Modifier
                // Limit the measured size to the screen size
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(
                            maxWidth = dpSize.width.toPx().toInt(),
                            maxHeight = dpSize.height.toPx().toInt()
                        )
                    )
                    // The box reports the clamped size of its content and places it at the origin.
                    // While dpSize is still Zero the max constraints are zero.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .then(AppModifiers.maxSize)
                .pointerInput(dpSize) {
                    // pointerInput is keyed on dpSize, so the gesture detector restarts when the
                    // screen size changes. Rotation and centroid from the detector are not used.
                    detectTransformGestures { _, pan, zoom, _ ->
                        onChangeCropProperties(zoom, pan.x, pan.y)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The image itself gets no gesture handling; it only reflects the transform passed
            // down.
            CropImageContent(image, scale, translationX, translationY)
        }
    }

    @Composable
    override fun getWindowsInsets(): WindowInsets? = null
}

@Composable
private fun CropImageContent(
    imageBitmap: ImageBitmap,
    scale: Float = 1F,
    translationX: Float = 0F,
    translationY: Float = 0F
) {
    // ContentScale.Fit first fits the whole bitmap inside the bounds, and the graphics layer then
    // scales around its default centre origin and shifts by the translations in pixels.
    Image(
        bitmap = imageBitmap,
        contentDescription = "",
        modifier = AppModifiers.maxSize
            .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(scale, translationX, translationY) {
                {
                    this.scaleX = scale
                    this.scaleY = scale
                    this.translationX = translationX
                    this.translationY = translationY
                }
            }),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun Overlay() {
    // The lambda is remembered without keys because it reads size and center from the DrawScope at
    // draw time, so resizing needs no new lambda.
    Canvas(
        modifier = AppModifiers.maxSize,
        onDraw = remember<DrawScope.() -> Unit> {
            {
                // Darkens everything outside the centered crop circle
                val radius = size.minDimension / 2
                // The crop circle's radius is half the shorter side. On a 1080x2000 canvas the
                // radius is 540, so the circle spans the full width and is centred vertically.
                val path = Path().apply {
                    addOval(
                        Rect(
                            center = center,
                            radius = radius
                        )
                    )
                }
                // ClipOp.Difference limits drawing to the area outside the circle, so the 80%
                // black rectangle darkens everything but the crop region.
                clipPath(
                    path = path,
                    clipOp = ClipOp.Difference,
                    block = { drawRect(brush = SolidColor(Color.Black.copy(alpha = .8f))) }
                )
            }
        }
    )
}
