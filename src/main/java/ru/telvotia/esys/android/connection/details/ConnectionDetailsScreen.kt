/*
 * Shows one user connection's details. A navigation screen keeps the connection id in a holder
 * that seeds its view model and that results from other screens can overwrite. A Koin-provided
 * view model drives a clickable address header, a shimmer placeholder while the connection id is
 * 0, and a two-tab pager once loaded. Each page fills its own sub-state from an effect and shows
 * Loading until it is set. The added-services page orders one delegate per block and uses their
 * visible flags to place dividers or show an empty message. The balance cards open payment through
 * a bottom sheet or a deeplink.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import app.model.connection.Connection as ConnectionResult
import ru.telvotia.esys.android.common.entity.holder.MutableHolder
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.getKoin
import ru.telvotia.esys.android.balance.PaymentBottomSheet
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.button.rememberButtonDelegate
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.container.VisibilityContainer
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import androidx.compose.runtime.State
import ru.telvotia.esys.android.common.container.StatefulCrossfade
import ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.CatvIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.rememberCatvIxlaVioContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.CommonIxlaVioListContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.rememberCommonIxlaVioListContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.installment.InstallmentContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.installment.rememberInstallmentIxlaVioContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.ItvIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.rememberItvIxlaVioContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.rent.RentIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.VoipIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.rememberVoipIxlaVioContentDelegate
import ru.telvotia.esys.android.core.content.common.EmptyListContent
import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import app.address.Address
import ru.telvotia.esys.android.common.material.PagerTabs
import ru.telvotia.esys.android.core.utils.AddressUtils

/**
 * A navigation screen whose connection id sits in a MutableHolder, so a result from another screen
 * can replace the id in place without a new screen object.
 */
data class ConnectionDetailsScreen(
    override val id: Int,
    val userConnectionId: MutableHolder<Long>,
) : BaseScreen() {

    /**
     * Wraps a plain connection id in a MutableHolder built with the same screen id.
     */
    constructor(id: Int, userConnectionId: Long) : this(
        id, MutableHolder(id, userConnectionId)
    )

    override val logTag: String
        get() = "CONNECTION_DETAILS_SCREEN"

    @Composable
    override fun getWindowsInsets(): WindowInsets = WindowInsets.navigationBars

    @Composable
    override fun Content() {
        // resultId is the key under which other screens send a Connection back to this one.
        val resultId = rememberId()

        // The state factory reads the holder's current value, so the state starts from the id the
        // screen was opened with, or from the last id a result stored.
        val viewModel = rememberUdfViewModel(
            { ConnectionDetailsState(userConnectionId.value) }
        ) { ConnectionDetailsViewModel(it) }

        /*Поддержка возврата результатов из других экранов*/
        IdResultEffect<ConnectionResult>(resultId, viewModel) { result ->
            userConnectionId.value = result.id

            // The holder is written first, so a state built later from the holder starts from the
            // new connection; the view model is then told to switch to it.
            viewModel.onSetNewConnection(result.id)
        }

        ScreenContent(viewModel, resultId)
    }
}

/**
 * Page types: each Page.type holds one of these values, and the tab titles and Page.Content branch
 * on them.
 */
private const val PAGE_TARIFF = 0
private const val PAGE_MACRO_SERVICES = 1

/**
 * The two page types in tab order: tariff first, then added services.
 */
internal val pages = listOf(PAGE_TARIFF, PAGE_MACRO_SERVICES)

@Composable
@Suppress("AnimatedContentCallsTarget")
internal fun ConnectionDetailsScreen(modifier: Modifier = Modifier) {
    // The view model is fetched from Koin, not remembered, so this composable uses whatever
    // instance the Koin definition hands out.
    val viewModel = getKoin().get<ConnectionDetailsViewModel>()

    // The Unit key never changes, so init runs once each time this composable enters composition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // System back goes to the previous page through the view model rather than popping the screen
    // here.
    BackHandler { viewModel.backToPreviousPage() }

    // A connection id of 0 is taken to mean the details have not loaded, so the shimmer shows
    // instead of the pager.
    val isLoading = viewModel.state.value.connection.id == 0L

    ColumnWithStatusBarPadding(
        modifier = localPageModifier(modifier)
    ) {
        // The header shows the connection's address, and a tap anywhere on it calls
        // backToPreviousPage, the same as system back.
        PageHeader(text = viewModel.state.value.connection.address, icon = {}) {
            viewModel.backToPreviousPage()
        }

        if (isLoading) {
            Loading(Modifier.cShimmer())
        } else {
            // The pager is composed only while isResumed is true; otherwise nothing is drawn below
            // the header.
            if (viewModel.isResumed.value) {
                // Each tab's title comes from its page type, and each pager slot renders the Page
                // at its index.
                PageWithTabsAndPager(
                    pages = ConnectionDetailsViewModel.pages,
                    isScrollingTabsEnabled = false,
                    pagerState = viewModel.pagerState,
                    indicator = {},
                    tabImageSize = 0.dp,
                    tabText = { getPageNameByType(LocalContext.current, it) },
                ) { _, page ->
                    page.Content(sharedViewModel = viewModel)
                }
            }
        }
    }
}

/**
 * Fades between page types; a Page's type does not change, so the fade runs only if a slot is
 * handed a Page of another type.
 */
@Composable
private fun Page.Content(sharedViewModel: ConnectionDetailsViewModel) {
    AnimatedContent(
        targetState = type,
        transitionSpec = {
            internalTabTransitionSpec(
                this,
                initialState,
                targetState
            )
        }) {
        // A type other than the two constants draws nothing.
        when (it) {
            PAGE_TARIFF -> PageTariff(sharedViewModel)
            PAGE_MACRO_SERVICES -> PageMacroServices(sharedViewModel)
        }
    }
}

/**
 * Shows the connection's balance notices: one card when a promised payment is running, another
 * when the connection is blocked.
 */
@Composable
fun ColumnScope.BalanceInfo(viewModel: ConnectionDetailsViewModel) {
    val bottomSheetManager = LocalBottomSheetManager.current
    // One id names the payment bottom sheet; the other receives the promised-payment outcome.
    val paymentBottomSheetId = rememberId()
    val promisedPaymentResultId = rememberId()
    // The Boolean outcome of the promised-payment flow is passed to the view model.
    IdResultEffect<Boolean>(promisedPaymentResultId) {
        viewModel.onPromisedPaymentResult(it)
    }
    // BindBottomSheetEffect gets the same id that both top-up buttons pass to PaymentBottomSheet.
    BindBottomSheetEffect(paymentBottomSheetId)

    // This card and the blocked card below depend on opposite values of isBlocked, so at most one
    // is shown. With no credit taken and no block, neither is shown.
    if (viewModel.state.value.connection.credit > 0 && !viewModel.state.value.connection.isBlocked) {
        Column(
            modifier = AppModifiers.paddingWithoutBottom16dp
                .then(AppModifiers.maxWidth)
                .statefulBackground(AppColors.promisedPaymentInfo, AppShapes.rounded12dp)
                .padding(
                    start = AppDimens.d12dp,
                    top = AppDimens.d12dp,
                    end = AppDimens.d12dp,
                    bottom = AppDimens.d2dp
                )
        ) {
            Row(
                modifier = AppModifiers.maxWidth,
                horizontalArrangement = AppDimens.spacedBy4dp
            ) {
                Icon(R.drawable.ic_info, AppColors.outline)
                BasicText(
                    text = stringResource(R.string.promised_payment_was_taken),
                    style = AppTypography.regular14,
                    color = AppColors.outline
                )
            }
            // Opens the payment bottom sheet through the manager, under paymentBottomSheetId.
            TransparentButton(
                text = stringResource(R.string.top_up_balance),
                delegate = rememberButtonDelegate(onClick = {
                    bottomSheetManager.createBottomSheet(PaymentBottomSheet(paymentBottomSheetId))
                }),
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop2dp)
            )
        }
    }
    // Shown whenever the connection is blocked, whatever its credit.
    if (viewModel.state.value.connection.isBlocked) {
        Column(
            modifier = AppModifiers.paddingWithoutBottom16dp
                .then(AppModifiers.maxWidth)
                .statefulBackground(AppColors.connectionBlockedInfo, AppShapes.rounded12dp)
                .padding(
                    start = AppDimens.d12dp,
                    top = AppDimens.d12dp,
                    end = AppDimens.d12dp,
                    bottom = AppDimens.d2dp
                )
        ) {
            BasicText(
                text = stringResource(R.string.connection_blocked),
                modifier = AppModifiers.maxWidth,
                style = AppTypography.semiBold14Center,
                color = AppColors.red
            )
            BasicText(
                text = stringResource(R.string.connection_blocked_desc),
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop4dp),
                style = AppTypography.medium12,
                color = AppColors.outline
            )
            // The main action tops up through the same payment sheet as the credit card's button.
            RoundedButton(
                text = stringResource(R.string.top_up_balance),
                delegate = rememberRoundedButtonDelegate {
                    bottomSheetManager.createBottomSheet(PaymentBottomSheet(paymentBottomSheetId))
                },
                modifier = AppModifiers.paddingTop12dp
            )
            TransparentButton(
                text = stringResource(R.string.make_promised_payment),
                delegate = rememberButtonDelegate(onClick = {
                    // The connection, its full cost and the result id go into the deeplink, so the
                    // outcome comes back through IdResultEffect above.
                    DeeplinkUtils.setPromisedPaymentDeeplink(
                        viewModel.state.value.connection.id,
                        viewModel.state.value.connection.fullCost,
                        promisedPaymentResultId
                    )
                }),
                modifier = AppModifiers.paddingTop2dp.then(AppModifiers.maxWidth)
            )
        }
    }
}

/**
 * A placeholder of three title-and-card pairs that shimmers while data loads.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    Column(
        modifier
            .then(AppModifiers.horizontalContentPadding)
            .then(AppModifiers.shimmer)
    ) {
        // Every box spans the width, with 12dp above it. Titles are 24dp tall with 8dp corners,
        // and cards are 128dp tall with 12dp corners.
        val itemModifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp)
        val titleModifier = itemModifier
            .then(AppModifiers.height24dp)
            .statefulBackground(AppColors.shimmer, AppShapes.rounded8dp)
        val cardModifier = itemModifier
            .then(AppModifiers.height128dp)
            .statefulBackground(AppColors.shimmer, AppShapes.rounded12dp)
        // Three rounds give six boxes, alternating title and card.
        repeat(3) {
            Box(titleModifier)
            Box(cardModifier)
        }
    }
}

/** Opens the change-tariff wizard for the screen's connection. */
fun onChangeTariffClick(viewModel: ConnectionDetailsViewModel) = DeeplinkUtils.setChangeTariffDeeplinkData(viewModel.state.value.connection)

/**
 * Draws a 1dp outline-coloured line after the block at index. The line is shown only while
 * hasVisibleAfter holds for that position.
 */
@Composable
fun IxlaVioDivider(delegates: List<IxlaVioContainerDelegate>, index: Int) {
    // remember rebuilds the derived state when the list or index changes. derivedStateOf
    // recomputes when any snapshot state read inside it changes.
    val visible = remember(delegates, index) {
        derivedStateOf { delegates.hasVisibleAfter(index) }
    }
    VisibilityContainer(visible) {
        Box(
            AppModifiers.maxWidth
                .height(1.dp)
                .statefulBackground(AppColors.outline, RectangleShape)
        )
    }
}

// The divider is shown only between the visible item at [index] and a later visible item.
private fun List<IxlaVioContainerDelegate>.hasVisibleAfter(index: Int): Boolean {
    // For example, with visibility [true, false, true], index 0 gives true because the last
    // visible item is at 2. Index 1 gives false because item 1 is hidden, and index 2 gives false
    // because it is the last index. An empty list always gives false, since lastIndex is -1.
    return index < this.lastIndex
            && this[index]::visible.get()
            && this.indexOfLast { it.visible } > index
}

/**
 * Builds one delegate per added-service block, each reading its own slice of subState. It then
 * stacks the blocks, with dividers only between visible ones.
 */
@Composable
fun MacroServicesSuccess(
    viewModel: ConnectionDetailsViewModel,
    subState: State<ConnectionDetailsState.MacroServicesState>
) {
    // The trailing lambda reads the connection id from the view model each time it is called, so
    // it follows a switched connection.
    val itvDelegate = rememberItvIxlaVioContentDelegate(
        arrayOf(subState),
        isTariff = false,
        getItv = { subState.value.itv }
    ) {
        viewModel.state.value.connection.id
    }
    val voipDelegate = rememberVoipIxlaVioContentDelegate(
        subState,
        isTariff = false
    ) {
        subState.value.voip
    }
    val catvDelegate = rememberCatvIxlaVioContentDelegate(
        subState,
        viewModel,
        isTariff = false,
        getCatv = { subState.value.catv }
    ) {
        viewModel.state.value.connection.id
    }
    // Unlike the other delegates, the installment delegate gets no subState, only the getter for
    // its data.
    val installmentDelegate = rememberInstallmentIxlaVioContentDelegate(
        isTariff = false
    ) {
        subState.value.installment
    }
    // Rent and the other services both use the common list delegate, each with its own list.
    val rentIxlaVioContentDelegate = rememberCommonIxlaVioListContentDelegate(
        subState,
        isTariff = false
    ) {
        subState.value.rent
    }
    val macroServicesDelegate = rememberCommonIxlaVioListContentDelegate(
        subState,
        isTariff = false
    ) {
        subState.value.otherServices
    }
    // The order here must match the order of the blocks in the Column below, because each
    // IxlaVioDivider is given a position in this list rather than a delegate.
    val delegates = listOf<IxlaVioContainerDelegate>(
        itvDelegate,
        catvDelegate,
        voipDelegate,
        installmentDelegate,
        rentIxlaVioContentDelegate,
        macroServicesDelegate
    )
    // Shows the services only while at least one delegate has visible content
    StatefulCrossfade(
        { delegates.any { it.visible } }
    ) {
        // The true branch composes every block with a divider after each of the first five.
        if (it) {
            Column {
                ItvIxlaVioContent(
                    delegate = itvDelegate
                )
                // Index 0 is itvDelegate: the line after the ITV block appears only if that block
                // is visible and some later block is too.
                IxlaVioDivider(
                    delegates = delegates,
                    index = 0
                )
                CatvIxlaVioContent(
                    catvDelegate = catvDelegate
                )
                IxlaVioDivider(
                    delegates = delegates,
                    index = 1
                )
                VoipIxlaVioContent(
                    delegate = voipDelegate
                )
                IxlaVioDivider(
                    delegates = delegates,
                    index = 2
                )
                InstallmentContent(
                    delegate = installmentDelegate
                )
                IxlaVioDivider(
                    delegates = delegates,
                    index = 3
                )
                RentIxlaVioContent(
                    delegate = rentIxlaVioContentDelegate
                )
                // This is the last divider, at index 4; none follows the final block, because
                // hasVisibleAfter is false at lastIndex.
                IxlaVioDivider(
                    delegates = delegates,
                    index = 4
                )
                CommonIxlaVioListContent(
                    delegate = macroServicesDelegate
                )
            }
        } else {
            // Shown when no delegate is visible, filling the page.
            EmptyListContent(
                modifier = AppModifiers.maxSize
                    .then(AppModifiers.horizontalContentPadding),
                title = stringResource(id = R.string.additional_services_list_is_empty),
                subtitle = stringResource(id = R.string.you_do_not_have_any_additional_services)
            )
        }
    }
}

/** A page of the details pager; [type] is one of the page constants above. */
class Page(val type: Int)

/**
 * Pads the column below the status bar before laying out the content.
 */
@Composable
private fun ColumnWithStatusBarPadding(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier.statusBarsPadding(), content = content)

private fun localPageModifier(modifier: Modifier): Modifier = modifier.then(AppModifiers.maxSize)

private fun Modifier.cShimmer(): Modifier = then(AppModifiers.shimmer)

/**
 * The icon is drawn before the address; the screen passes an empty lambda, so only the text shows.
 */
@Composable
private fun PageHeader(text: Address, icon: @Composable () -> Unit, onBack: () -> Unit) {
    Row(
        modifier = AppModifiers.maxWidth
            .then(AppModifiers.horizontalContentPadding)
            .clickable(onClick = onBack),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        BasicText(
            text = AddressUtils.getAddressString(text),
            style = AppTypography.regular20Center,
            color = AppColors.onSurface
        )
    }
}

/**
 * Any type other than PAGE_TARIFF gets the added-services title.
 */
private fun getPageNameByType(context: Context, page: Page): String = context.getString(
    if (page.type == PAGE_TARIFF) R.string.my_tariff else R.string.additional_services_short
)

/**
 * The same fade runs whatever the direction, since scope and both states are ignored.
 */
private fun internalTabTransitionSpec(
    scope: AnimatedContentTransitionScope<Int>,
    initialState: Int,
    targetState: Int
): ContentTransform = fadeIn() togetherWith fadeOut()

/**
 * pages supplies both the tab titles and the pager content by index. The page count of pagerState
 * must therefore not exceed pages.size, or pages[index] throws.
 */
@Composable
private fun PageWithTabsAndPager(
    pages: List<Page>,
    isScrollingTabsEnabled: Boolean,
    pagerState: PagerState,
    indicator: @Composable () -> Unit,
    tabImageSize: Dp,
    tabText: @Composable (Page) -> String,
    content: @Composable (Int, Page) -> Unit
) {
    // Titles are built in page order, so tab i names pager page i. Tabs and pager share
    // pagerState, which keeps taps and swipes in step.
    PagerTabs(
        AppModifiers.paddingWithoutBottom16dp,
        pages.map { tabText(it) },
        pagerState
    )
    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { index ->
        content(index, pages[index])
    }
}

/**
 * The tariff page: the services of the connection's tariff, once the details have loaded. The
 * [modifier] goes to the content inside the scroll, so it sees the content's whole height.
 */
@Composable
internal fun PageTariff(
    viewModel: ConnectionDetailsViewModel,
    scrollState: ScrollState = rememberScrollState(),
    modifier: Modifier = Modifier
) {
    // Stays null until the effect delivers the tariff services; Loading shows until then.
    val subState = remember { mutableStateOf<ConnectionDetailsState.TariffMacroServicesState?>(null) }
    // Restarts if the view model or the state holder changes; TariffMacroServicesEffect fills
    // subState from the effect's coroutine scope.
    LaunchedEffect(viewModel, subState) {
        TariffMacroServicesEffect(viewModel, subState).invoke(this)
    }
    Box(Modifier.verticalScroll(scrollState)) {
        Column(modifier) {
            if (subState.value == null) {
                Loading()
            } else {
                // The null case is handled above, so the holder is passed on as a State of the
                // non-null type.
                @Suppress("UNCHECKED_CAST")
                // Keyed on the connection, so another connection starts its blocks anew.
                key(viewModel.state.value.connection.id) {
                    TariffSuccess(viewModel, subState as State<ConnectionDetailsState.TariffMacroServicesState>)
                }
            }
        }
    }
}

/** The page of the services added to the connection beside its tariff. */
@Composable
internal fun PageMacroServices(
    viewModel: ConnectionDetailsViewModel,
    scrollState: ScrollState = rememberScrollState(),
    modifier: Modifier = Modifier
) {
    // Typed Any?, so the cast below holds only if observeMacroServicesState stores
    // MacroServicesState values.
    val subState = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(viewModel, subState) {
        // observeMacroServicesState runs in the effect's coroutine and writes into subState, which
        // swaps Loading for the blocks.
        observeMacroServicesState(viewModel, subState)
    }
    Box(Modifier.verticalScroll(scrollState)) {
        Column(modifier) {
            if (subState.value == null) {
                Loading()
            } else {
                @Suppress("UNCHECKED_CAST")
                // Keyed on the connection, so another connection starts its blocks anew.
                key(viewModel.state.value.connection.id) {
                    MacroServicesSuccess(viewModel, subState as State<ConnectionDetailsState.MacroServicesState>)
                }
            }
        }
    }
}
