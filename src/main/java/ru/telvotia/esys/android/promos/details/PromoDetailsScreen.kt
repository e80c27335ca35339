/*
 * Shows one promo's details as a navigation screen. The screen keeps a PromoDetailState in a
 * saveable UDF holder, hands that holder to a PromoDetailViewModel taken from the local ViewModel
 * store, and renders from the view model's state. It picks a plain layout when the promo has no
 * banner and an image-header layout otherwise. Both layouts reuse PromoDetailContent for the
 * title, discount, validity date and rich description, and tie its description list into a
 * cross-scroll container through a delegate. Each layout shows a bottom button that opens the
 * promo's web or Android link whenever either link is non-empty.
 */
package ru.telvotia.esys.android.promos.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import promo.Promo

import ru.telvotia.esys.android.common.db.LocalUiDbStorage as localUiDbStorage
import ru.telvotia.esys.android.common.id.LocalIdGenerator as localIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner as localViewModelStoreOwner
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.navigation.BaseScreen

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import app.attachment.ImageContent as PromoImageRemote
import editor.content.Block
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.BackPressRoundedButton
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.system.SystemBarsController
import ru.telvotia.esys.android.common.system.SystemBarsMode
import ru.telvotia.esys.android.common.system.SystemUiControllerEffect
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.common.utils.rememberAnimatedFloatState
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.utils.SystemUtils
import ru.telvotia.esys.android.editor.js.EditorJsCompose
import ru.telvotia.esys.android.promos.DiscountCard
import ru.telvotia.esys.android.promos.DiscountCost

/**
 * Either a ready promo or null may be passed; promoId is always kept, so the state still names the
 * promo when it starts empty, as it does on the deep link path.
 */
class PromoDetailsScreen(
    override val id: Int,
    private val promo: Promo?,
    private val promoId: Long
) : BaseScreen() {
    @Composable
    override fun Content() {
        // The composition locals are read here; the view model factory below captures idGenerator
        // and the holder built from them.
        val viewModelStoreOwner = localViewModelStoreOwner.current
        val idGenerator = localIdGenerator.current
        val uiDbStorage = localUiDbStorage.current
        val holderId = rememberRegisteredId()
        // The holder starts from the constructor's promo and id. When saved state exists,
        // rememberSaveable restores the holder through the saver built from holderId and
        // uiDbStorage, and the initializer does not run.
        val holder =
            rememberSaveable(
                saver =
                UdfStateHolder.Saver(
                    holderId,
                    uiDbStorage
                )
            ) { UdfStateHolder(PromoDetailState(promo, promoId)) }
        // The lookup is remembered without keys, so it runs once while this screen stays in
        // composition.
        val viewModel =
            remember {
                // ViewModelProvider keys the instance by class. A PromoDetailViewModel already in
                // this store is returned as is, and the factory, with this call's holder, runs
                // only when none exists yet.
                ViewModelProvider(
                    viewModelStoreOwner.viewModelStore, object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            PromoDetailViewModel(UdfViewModelData(holder, idGenerator)) as T
                    }, if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                        viewModelStoreOwner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                )[PromoDetailViewModel::class]
            }
        // Nothing is drawn while the state has no promo. The layout is chosen by whether a banner
        // is present, and the image variant then draws promo.cover.
        viewModel.state.value.promo?.let { promo ->
            if (promo.banner == null) {
                PromoDetail(promo)
            } else {
                PromoDetailWithImage(promo)
            }
        }
    }

    /**
     * Only navigation bar insets are reported here; both layouts apply status bar padding
     * themselves.
     */
    @Composable
    override fun getWindowsInsets(): WindowInsets = WindowInsets.navigationBars
}


/**
 * Layout without a header image: a fixed top bar, a weighted area with the scrolling content, and
 * the optional link button at the bottom, all on the surface2 background below the status bar.
 */
@Composable
fun PromoDetail(promo: Promo) {
    Column(
        modifier = AppModifiers.maxSize
            .statefulBackground(AppColors.surface2)
            .statusBarsPadding()
    ) {
        Row(
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingAll16dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CommonTopAppBarContent(getString(R.string.service))
        }
        // This list state is shared by the cross-scroll delegate and PromoDetailContent, so the
        // container and the description list see the same scroll position.
        val descriptionScrollState = rememberLazyListState()
        val descriptionCrossScrollDelegate = rememberCrossScrollDelegate(descriptionScrollState)
        // weight(1f) gives this area all the height left after the top bar and the button, which
        // keeps the button at the bottom edge.
        Column(
            modifier = AppModifiers.maxWidth.weight(1f)
        ) {
            CrossScrollContainer(
                rememberCrossScrollConnection(arrayOf(descriptionCrossScrollDelegate))
            ) {
                PromoDetailContent(
                    modifier = Modifier.crossScroll(descriptionCrossScrollDelegate),
                    promo = promo,
                    descriptionScrollState = descriptionScrollState
                )
            }
        }
        // Shown when at least one service link is non-empty. Checked case by case, this means
        // onClick always resolves a non-empty link while the button is visible: a non-empty web
        // link wins, and otherwise the Android link must be the non-empty one.
        StatefulAnimatedVisibility(
            { !promo.serviceLinkAndroid.isNullOrEmpty() || !promo.serviceLinkWeb.isNullOrEmpty() },
            fadeIn() + slideInVertically { -it },
            fadeOut() + slideOutVertically { -it },
            AppModifiers.maxWidth.surface(delegate = rememberSurfaceDelegate())
        ) {
            RoundedButton(
                getString(R.string.open_app),
                remember {
                    object : RoundedButtonDelegate {
                        /**
                         * Fixed flags: always clickable and enabled, never loading.
                         */
                        override val clickable: Boolean
                            get() = true
                        override val enabled: Boolean
                            get() = true
                        override val loading: Boolean
                            get() = false

                        override fun onClick() {
                            // The web link is tried first. The Android link is used only when the
                            // web link is null or empty.
                            val link = promo.serviceLinkWeb?.takeIf { it.isNotEmpty() } ?: promo.serviceLinkAndroid
                            if (link != null) {
                                try {
                                    // Any throwable from opening the intent is caught and dropped,
                                    // so a link that cannot be opened leaves the screen unchanged.
                                    SystemUtils.openIntent(link)
                                } catch (e: Throwable) {
                                    // the link could not be opened
                                }
                            }
                        }
                    }
                },
                AppModifiers.maxWidth.padding(
                    vertical = AppDimens.d12dp,
                    horizontal = AppDimens.d16dp
                )
            )
        }
    }
}

/**
 * Shared body: a centered header with the name, the optional discount badge and cost, and an
 * end-date line, followed by the editor blocks rendered with the caller's list state.
 */
@Composable
private fun PromoDetailContent(
    modifier: Modifier = Modifier,
    promo: Promo,
    descriptionScrollState: LazyListState
) {
    Column(
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StatefulText(
                { promo.name },
                AppTypography.bold24Center,
                AppColors.onSurface,
                AppModifiers.maxWidth
            )
            // The badge and the cost appear together, and only when attributes exist.
            promo.attributes?.let { attributes ->
                DiscountCard(attributes)
                DiscountCost(attributes)
            }
            StatefulText(
                {
                    // Example: with endUntil set, the formatted date is put into the date_until
                    // string; with endUntil null, the forever string is shown.
                    promo.endUntil?.let { time -> AppDateTimeFormats.getDateAtString(time) }
                        ?.let { date -> getString(R.string.date_until, date) }
                        ?: getString(R.string.forever)
                },
                AppTypography.regular16Center,
                AppColors.outline,
                AppModifiers.maxWidth.then(AppModifiers.paddingTop4dp)
            )
        }
        // A missing fullDesc gives an empty block list, and PaddingValues() adds no inner padding
        // around the blocks.
        EditorJsCompose(
            AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp),
            promo.fullDesc?.blocks as List<Block>? ?: emptyList(),
            descriptionScrollState,
            PaddingValues()
        )
    }
}

/**
 * Layout with a header image. One vertical scroll state drives the content, the fading header, the
 * status bar mode and a top bar that appears once any scrolling has happened.
 */
@Composable
fun PromoDetailWithImage(promo: Promo) {
    val scrollState = rememberScrollState()
    // True for any offset above zero; derivedStateOf makes readers react only when this boolean
    // flips, not on every scrolled pixel.
    val isScrolled = remember(scrollState) {
        derivedStateOf { scrollState.value > 0 }
    }
    // height of the image header above the description, measured in the graphics layer
    val topHeight = rememberSaveable { mutableIntStateOf(0) }
    // the header fades out once the content is scrolled past it
    val slideContentAlpha = rememberAnimatedFloatState(
        scrollState,
        topHeight,
        valueIfTrue = 0f,
        valueIfFalse = 1f
    ) {
        // Example: with topHeight 216 px, offset 216 keeps this false, and offset 217 makes it
        // true, which selects valueIfTrue of 0f.
        scrollState.value > topHeight.intValue
    }
    SystemUiControllerEffect(
        remember(isScrolled) {
            object : SystemBarsController {
                override val statusBarMode: SystemBarsMode
                    get() = if (ResourcesState.isDarkTheme()) {
                        SystemBarsMode.System
                    } else if (isScrolled.value) {
                        SystemBarsMode.Dark
                    } else {
                        SystemBarsMode.Light
                    }
                override val navigationBarMode: SystemBarsMode
                    get() = SystemBarsMode.System
            }
        }
    )
    // The title is fetched once here and reused by the top bar inside the animated block.
    val topAppBarTitle = getString(R.string.service)
    Box(
        modifier = AppModifiers.maxSize
    ) {
        // zIndex 1 keeps the top bar above the scroll container, which comes later in the same Box
        // and would otherwise draw on top.
        StatefulAnimatedVisibility(
            { isScrolled.value },
            fadeIn(),
            fadeOut(),
            Modifier.zIndex(1f).align(Alignment.TopCenter)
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
        // toPx results are rounded to whole pixels because the delegate's paddings are Int values.
        val topPaddingPx = AppDimens.d128dp.toPx().roundToInt()
        val bottomPaddingPx = AppDimens.d28dp.toPx().roundToInt()
        // Backing states for the delegate's visible and position properties; through delegation,
        // writes from the container land in these Compose states and can trigger recomposition.
        val visibleState = remember { mutableStateOf(false) }
        val positionState = remember { mutableIntStateOf(0) }
        // The delegate is rebuilt only when a key changes, for example when the pixel paddings
        // change with screen density.
        val descriptionCrossScrollDelegate = remember(
            descriptionScrollState,
            topPaddingPx,
            bottomPaddingPx,
            visibleState,
            positionState
        ) {
            object : CrossScrollDelegate {
                override val topPadding: Int
                    get() = topPaddingPx
                override val bottomPadding: Int
                    get() = bottomPaddingPx
                override val scrollableState: ScrollableState
                    get() = descriptionScrollState
                override var visible: Boolean by visibleState
                override var position: Int by positionState
            }
        }
        // Unlike the plain layout, the page's own scrollState is passed along with the description
        // delegate and zero padding values.
        val crossScrollConnection = rememberCrossScrollConnection(
            arrayOf<CrossScrollDelegate>(descriptionCrossScrollDelegate),
            scrollState,
            AppDimens.zeroPaddingValues
        )
        CrossScrollContainer(
            crossScrollConnection,
            AppModifiers.maxSize
                .statefulBackground(AppColors.surface2)
                .padding(
                    bottom = if (!promo.serviceLinkAndroid.isNullOrEmpty() ||
                        !promo.serviceLinkWeb.isNullOrEmpty()
                    ) {
                        AppDimens.d72dp
                    } else {
                        AppDimens.d0dp
                    }
                )
        ) {
            // Used to derive topHeight as the header box height minus 192dp in pixels. Example: a
            // 600 px box with imagePaddingPx 384 gives topHeight 216.
            val imagePaddingPx = AppDimens.d192dp.toPx().roundToInt()
            Box(
                modifier = Modifier
                    .statefulBackground(AppColors.surface2)
                    .graphicsLayer {
                        // topHeight is rewritten whenever the layer runs with a new size, and
                        // reading the animated alpha here makes the layer update as that value
                        // changes.
                        topHeight.intValue = size.height.roundToInt() - imagePaddingPx
                        alpha = slideContentAlpha.floatValue
                    }
            ) {
                // The back button lies inside the fading box, so it fades out together with the
                // header image.
                BackPressRoundedButton(
                    Modifier.statusBarsPadding()
                        .then(AppModifiers.paddingAll16dp)
                        .align(Alignment.TopStart)
                )
                // If there is no cover, or its content is not an ImageContent, a 256dp block in
                // the primary color is drawn instead.
                val promoImage = promo.cover?.content as? PromoImageRemote
                if (promoImage != null) {
                    LoadingImage(
                        promoImage,
                        ContentScale.FillWidth,
                        AppModifiers.maxWidth.align(Alignment.Center)
                    )
                } else {
                    Box(
                        AppModifiers.maxWidth
                            .height(AppDimens.d256dp)
                            .statefulBackground(AppColors.primary)
                    )
                }
            }
            // The negative offset pulls the rounded content 28dp up over the bottom of the header,
            // matching the 28dp bottomPadding given to the delegate.
            PromoDetailContent(
                modifier = AppModifiers.maxWidth
                    .offset(y = -AppDimens.d28dp)
                    .crossScroll(descriptionCrossScrollDelegate)
                    .statefulBackground(AppColors.surface2, AppShapes.rounded28dpTop)
                    .then(AppModifiers.paddingTop16dp),
                promo = promo,
                descriptionScrollState = descriptionScrollState
            )
        }
        // Aligned to the bottom of the outer Box, outside the scroll container, so it stays in
        // place while the content scrolls.
        StatefulAnimatedVisibility(
            { !promo.serviceLinkAndroid.isNullOrEmpty() || !promo.serviceLinkWeb.isNullOrEmpty() },
            fadeIn() + slideInVertically { -it },
            fadeOut() + slideOutVertically { -it },
            AppModifiers.maxWidth
                .surface(delegate = rememberSurfaceDelegate())
                .align(Alignment.BottomCenter)
        ) {
            RoundedButton(
                getString(R.string.use_offer),
                remember {
                    // The delegate is again remembered without keys, so the click reads the promo
                    // from the first composition, and the link choice is the same as in the plain
                    // layout.
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean
                            get() = true
                        override val enabled: Boolean
                            get() = true
                        override val loading: Boolean
                            get() = false

                        override fun onClick() {
                            // The web link is tried first. The Android link is used only when the
                            // web link is null or empty.
                            val link = promo.serviceLinkWeb?.takeIf { it.isNotEmpty() } ?: promo.serviceLinkAndroid
                            if (link != null) {
                                try {
                                    SystemUtils.openIntent(link)
                                } catch (e: Throwable) {
                                    // the link could not be opened
                                }
                            }
                        }
                    }
                },
                AppModifiers.maxWidth.padding(
                    vertical = AppDimens.d12dp,
                    horizontal = AppDimens.d16dp
                )
            )
        }
    }
}
