/*
 * Builds the service details screen. Content restores or creates a state holder seeded with the
 * screen's service and gets a ServiceDetailsViewModel bound to that holder from the local
 * ViewModelStore, then hands it to ScreenContent. ScreenContent draws a header with the service
 * image and back button, a rich text description coupled to the outer scroll, a top app bar that
 * fades in once the page scrolls, and an open-app button shown only when the service has a link.
 * The outer scroll position drives the top bar's visibility, the status bar mode and the header's
 * fade.
 */
package ru.telvotia.esys.android.service.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.service2.Service
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.MutableHolder
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.navigation.BaseScreen

import androidx.compose.animation.core.animate
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.attachment.ImageContent
import editor.content.Block
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.button.BackPressRoundedButton
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.system.SystemBarsController
import ru.telvotia.esys.android.common.system.SystemBarsMode
import ru.telvotia.esys.android.common.system.SystemUiControllerEffect
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.editor.js.EditorJsCompose

/**
 * Equality of this data class covers id, the serviceId holder and service, so two screens with the
 * same values compare equal.
 */
data class ServiceDetailsScreen(
    override val id: Int,
    private val serviceId: MutableHolder<Long>,
    private val service: Service? = null
) : BaseScreen() {
    /**
     * Wraps the raw id in MutableHolder, passing the screen id as the holder's first argument; the
     * deeplink processor calls this overload.
     */
    constructor(id: Int, serviceId: Long, service: Service? = null) : this(
        id = id,
        serviceId = MutableHolder(id, serviceId),
        service = service,
    )

    override val logTag = "SERVICE_DETAIL_SCREEN"

    @Composable
    override fun getWindowsInsets(): WindowInsets {
        return WindowInsets.systemBars
    }

    @Composable
    override fun Content() {
        // These locals are read here in composition because CompositionLocal.current cannot be
        // read inside the remember and factory lambdas below.
        val owner = LocalViewModelStoreOwner.current
        val generator = LocalIdGenerator.current
        val uiDbStorage = LocalUiDbStorage.current
        val idHolder = rememberRegisteredId()

        // The saver keys the saved state by the registered id and the UI storage. Init runs only
        // when nothing is restored, so the constructor's service seeds only a fresh state.
        val stateHolder = rememberSaveable(
            saver = UdfStateHolder.Saver(
                idHolder,
                uiDbStorage,
            ), init = {
                UdfStateHolder(
                    ServiceDetailsState(
                        service = service
                    )
                )
            })

        // ViewModelProvider.get returns the instance already stored under the key if there is one.
        // In that case the factory does not run, and the earlier state holder stays in use.
        val viewModel = remember {
            // The factory ignores modelClass and always builds ServiceDetailsViewModel, which is
            // why the result needs the unchecked cast.
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ServiceDetailsViewModel(
                        UdfViewModelData(
                            stateHolder,
                            generator
                        )
                    ) as T
                }
            }

            // The key follows ViewModelProvider's default key format, so every lookup of this
            // class in the same store resolves to one instance.
            ViewModelProvider(
                owner.viewModelStore,
                factory,
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            ).get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (ServiceDetailsViewModel::class.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
                ServiceDetailsViewModel::class
            )
        }

        ScreenContent(viewModel)
    }
}


/**
 * Lays out the screen from the view model's state. Two effects watch scrollState: one toggles the
 * top bar, the other fades the header. Header height reaches the fade through topHeight, which the
 * header's graphicsLayer writes.
 */
@Composable
internal fun ScreenContent(viewModel: ServiceDetailsViewModel) {
    val scrollState = rememberScrollState()

    var topAppBarVisible by remember { mutableStateOf(true) }
    // This holds the header height minus the 192dp offset, in pixels. It is saveable so the fade
    // threshold survives recreation before the header is measured again.
    val topHeight = rememberSaveable { mutableIntStateOf(0) }

    // Each change of the scroll flag restarts the job that updates the top app bar visibility.
    LaunchedEffect(scrollState) {
        // The job starts out already cancelled, so the first cancel below does nothing.
        var job: Job = AppDefaults.canceledJob
        // distinctUntilChanged passes only crossings of zero. Scroll values 0, 5 and 20 yield
        // false, then true once, so the bar shows as soon as the page scrolls and hides again at
        // the top.
        snapshotFlow { scrollState.value > 0 }
            .distinctUntilChanged()
            .collect { scrolled ->
                job.cancel()
                job = launch { topAppBarVisible = scrolled }
            }
    }

    // The starting alpha comes from the current scroll. With scroll 300 and topHeight 250 the
    // header starts hidden at 0f, otherwise at 1f.
    val slideContentAlpha = remember {
        mutableFloatStateOf(if (scrollState.value > topHeight.intValue) 0f else 1f)
    }
    // The velocity is shared across animations, so a fade that a crossing interrupts continues
    // with its last speed instead of starting at rest.
    val velocityHolder = remember { Holder(0f) }
    // Fades the header content out once it is scrolled past, and back in otherwise.
    LaunchedEffect(scrollState, topHeight, slideContentAlpha, velocityHolder) {
        var job: Job = AppDefaults.canceledJob
        // The flag flips when the scroll passes the header's slide height, and each flip starts
        // one fade toward 0f or 1f.
        snapshotFlow { scrollState.value > topHeight.intValue }
            .distinctUntilChanged()
            .collect { scrolledPast ->
                job.cancel()
                job = launch {
                    // Each fade starts from the alpha already reached, because the previous
                    // animation is cancelled rather than completed.
                    animate(
                        initialValue = slideContentAlpha.floatValue,
                        targetValue = if (scrolledPast) 0f else 1f,
                        initialVelocity = velocityHolder.value,
                    ) { value, velocity ->
                        slideContentAlpha.floatValue = value
                        velocityHolder.value = velocity
                    }
                }
            }
    }

    // A new controller object is built each time topAppBarVisible changes, so its status bar mode
    // reflects the current bar state.
    val systemBarsController = remember(topAppBarVisible) {
        object : SystemBarsController {
            override val navigationBarMode: SystemBarsMode
                get() = SystemBarsMode.System

            override val statusBarMode: SystemBarsMode
                get() = when {
                    // In dark theme the status bar keeps System mode whatever the top bar does;
                    // otherwise it is Dark while the bar shows and Light over the header.
                    ResourcesState.isDarkTheme() -> SystemBarsMode.System
                    topAppBarVisible -> SystemBarsMode.Dark
                    else -> SystemBarsMode.Light
                }
        }
    }
    SystemUiControllerEffect(systemBarsController)

    // A missing service or title gives an empty string as the format argument.
    val topAppBarTitle = getString(R.string.service_name, viewModel.state.value.service?.title ?: "")

    Box(modifier = AppModifiers.maxSize) {
        // zIndex 1 draws the bar above the cross-scroll container, which is a later sibling in the
        // same Box.
        StatefulAnimatedVisibility(
            { topAppBarVisible },
            fadeIn(),
            fadeOut(),
            Modifier.zIndex(1f).align(Alignment.TopCenter),
        ) {
            Row(
                modifier = AppModifiers.maxWidth
                    .surface(delegate = rememberSurfaceDelegate())
                    .statusBarsPadding()
                    .padding(AppDimens.d16dp)
            ) {
                CommonTopAppBarContent(topAppBarTitle)
            }
        }

        val descriptionScrollState = rememberLazyListState()
        // The delegate works in pixels, so the dp paddings are converted and rounded once per
        // composition.
        val topPaddingPx = AppDimens.d128dp.toPx().roundToInt()
        val bottomPaddingPx = AppDimens.d28dp.toPx().roundToInt()
        val crossScrollVisible = remember { mutableStateOf(false) }
        val crossScrollPosition = remember { mutableIntStateOf(0) }
        // visible and position delegate to the remembered MutableStates, so the connection's
        // writes to them trigger recomposition like any other state.
        val crossScrollDelegate = remember(
            descriptionScrollState,
            topPaddingPx,
            bottomPaddingPx,
            crossScrollVisible,
            crossScrollPosition,
        ) {
            object : CrossScrollDelegate {
                override var visible: Boolean by crossScrollVisible
                override var position: Int by crossScrollPosition

                override val topPadding: Int
                    get() = topPaddingPx

                override val bottomPadding: Int
                    get() = bottomPaddingPx

                override val scrollableState: ScrollableState
                    get() = descriptionScrollState
            }
        }

        // The connection couples the description's list scrolling to the outer scrollState with no
        // extra padding.
        val connection = rememberCrossScrollConnection(
            arrayOf<CrossScrollDelegate>(crossScrollDelegate),
            scrollState,
            AppDimens.zeroPaddingValues,
        )

        CrossScrollContainer(connection, AppModifiers.maxSize.statefulBackground(AppColors.surface)) {
            // The header height minus this offset is the distance the page scrolls before the
            // header fades.
            val topOffsetPx = AppDimens.d192dp.toPx().roundToInt()
            Box(
                modifier = Modifier
                    .statefulBackground(AppColors.surface2)
                    .graphicsLayer {
                        // The header height minus the offset is what the description slides over.
                        topHeight.intValue = size.height.roundToInt() - topOffsetPx
                        // Alpha is applied in the layer, so the fade redraws the header without
                        // recomposing it.
                        alpha = slideContentAlpha.floatValue
                        // A header shorter than the offset has no room to scroll past. For
                        // example, 150px against 192px gives -42, and the top bar is then forced
                        // visible.
                        if (size.height.roundToInt() - topOffsetPx < 0) {
                            topAppBarVisible = true
                        }
                    }
            ) {
                BackPressRoundedButton(
                    Modifier.statusBarsPadding().then(AppModifiers.paddingAll16dp).align(Alignment.TopStart)
                )

                // Only ImageContent is rendered. Any other content or no image falls back to a
                // fixed 256dp primary-colored block, which keeps the header taller than the 192dp
                // offset.
                val image = viewModel.state.value.service?.image?.content as? ImageContent
                if (image != null) {
                    LoadingImage(
                        image,
                        ContentScale.Crop,
                        AppModifiers.maxWidth.statefulBackground(AppColors.primary).align(Alignment.Center),
                    )
                } else {
                    Box(AppModifiers.maxWidth.height(AppDimens.d256dp).statefulBackground(AppColors.primary))
                }
            }

            // The -28dp offset pulls the rounded top over the header. Blocks are cast unchecked
            // and fall back to an empty list. The bottom padding grows to 72dp when a link exists,
            // leaving room for the open-app button.
            EditorJsCompose(
                AppModifiers.maxWidth
                    .offset(y = -AppDimens.d28dp)
                    .crossScroll(crossScrollDelegate)
                    .statefulBackground(AppColors.surface, AppShapes.rounded28dpTop),
                viewModel.state.value.service?.fullDescription?.blocks as List<Block>? ?: emptyList(),
                descriptionScrollState,
                PaddingValues(
                    start = AppDimens.d0dp,
                    top = AppDimens.d16dp,
                    end = AppDimens.d0dp,
                    bottom = if (hasServiceLink(viewModel)) AppDimens.d72dp else AppDimens.d16dp,
                ),
            )
        }

        // The button shows when either link is non-empty and slides by minus its own height while
        // entering and leaving.
        StatefulAnimatedVisibility(
            { hasServiceLink(viewModel) },
            fadeIn() + slideInVertically { -it },
            fadeOut() + slideOutVertically { -it },
            AppModifiers.maxWidth.surface(delegate = rememberSurfaceDelegate()).align(Alignment.BottomCenter),
        ) {
            // One delegate is kept per appearance of the button content, and it holds the view
            // model.
            val openAppDelegate = remember { ServiceDetailsOpenAppDelegate(viewModel) }
            RoundedButton(
                getString(R.string.open_app),
                openAppDelegate,
                AppModifiers.maxWidth.padding(horizontal = AppDimens.d16dp, vertical = AppDimens.d12dp),
            )
        }
    }
}

/**
 * Returns true when either link has text. A web link of "" and a null Android link give false.
 */
private fun hasServiceLink(viewModel: ServiceDetailsViewModel) =
    !viewModel.state.value.service?.serviceLinkWeb.isNullOrEmpty() ||
        !viewModel.state.value.service?.serviceLinkAndroid.isNullOrEmpty()
