/*
 * Builds the connection details screen in Compose. ScreenContent connects the view model's dialog
 * states, the status bar mode, a fading top bar and a pull-to-refresh container around the
 * scrolled content. The scroll offset drives two values. isScrolled switches the top bar and the
 * system bar mode, and topSectionAlpha compares the offset with the top section height kept in
 * topHeight. TariffSuccess lays out the tariff's service blocks, each with its own delegate, and
 * the dividers between them read one shared, ordered delegate list by index. The dialog helpers
 * build confirmation dialogs whose buttons call back into the view model, and
 * bindTariffPagerComposable draws one pager page and reports its height.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.utils.rememberAnimatedFloatState
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.rememberPullRefreshContainerDelegate
import ru.telvotia.esys.android.common.dialog.effect.BooleanDialogEffect
import ru.telvotia.esys.android.common.dialog.effect.NullableDialogEffect
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.system.SystemBarsMode
import ru.telvotia.esys.android.common.system.SystemUiControllerEffect
import ru.telvotia.esys.android.common.system.rememberSystemBarsController
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarContent
import ru.telvotia.esys.android.core.content.common.rememberSpinnerTopAppBarDelegate
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.State
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.connection.details.changeMac.ChangeMacBottomSheet
import ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.CatvIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.rememberCatvIxlaVioContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.CommonIxlaVioListContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.rememberCommonIxlaVioListContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.installment.InstallmentContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.installment.rememberInstallmentIxlaVioContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.internet.InternetIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.internet.rememberInternetIxlaVioContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.ItvIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.rememberItvIxlaVioContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.rent.RentIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.VoipIxlaVioContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.rememberVoipIxlaVioContentDelegate
import service.IxlaVioInstallment
import ru.telvotia.esys.android.common.button.buttonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.onSizeChanged
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarDelegate

/**
 * Root of the screen. It registers every dialog effect before laying out the Box, so all of them
 * are active no matter which content is showing. changeUserConnectionResultId is only passed on to
 * DeeplinkUtils when the title spinner is clicked.
 */
@Composable
internal fun ScreenContent(
    viewModel: ConnectionDetailsViewModel,
    changeUserConnectionResultId: Int,
) {
    // Setup
    val navController = LocalNavController.current

    // Scroll State
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers see a change only when the offset crosses zero, not on every
    // scrolled pixel. For example, going from 0 to 5 flips it to true, and going from 5 to 40
    // changes nothing.
    val isScrolled = remember(scrollState) { derivedStateOf { scrollState.value > 0 } }
    // Saved across recreation and handed down to the scroll content. Until a height is written it
    // stays 0, so any positive offset counts as past the top section.
    val topHeight = rememberSaveable { mutableIntStateOf(0) }
    // Fully visible while the scroll position is within the top section
    val topSectionAlpha =
        rememberAnimatedFloatState(scrollState, topHeight) {
            // True once the offset passes the stored height. With topHeight 300, an offset of 300
            // gives false and 301 gives true.
            scrollState.value > topHeight.intValue
        }

    // Delete IP confirmation dialog
    BooleanDialogEffect(
        viewModel,
        getValue = { viewModel.isDeleteIpDialogVisible.value },
    ) {
        // Built again each time the flag turns true, so it reads the view model's current
        // deletingIp at that moment.
        DeleteIpDialog(viewModel)
    }

    // Delete IP state effect
    val deletingIpAddress = getString(R.string.deleting_ip_address)
    // remember keyed on the view model keeps one lambda instance across recompositions, so the
    // effect gets the same onReset until the view model changes.
    val resetDeleteIpState = remember(viewModel) { { viewModel.onResetDeleteIpState() } }
    UiStateDialogEffect(
        viewModel,
        loadingText = deletingIpAddress,
        onReset = resetDeleteIpState,
        getValue = {
        viewModel.deleteWhiteIpState.value
    })

    // White IP deleted state effect
    NullableDialogEffect(
        viewModel,
        getValue = { viewModel.whiteIpDeletedState.value },
    ) {
        // it is the non-null value of whiteIpDeletedState and becomes the dialog's message, shown
        // under a check icon and the white IP title.
        ConnectionDetailsSuccessDialog(
            R.drawable.ic_check_circle, getString(R.string.white_ip_address),
            it, getString(R.string.continue_alt), viewModel,
        )
    }

    // Change white IP state effect
    val disableWhiteIpAddress = stringResource(R.string.disable_white_ip_address)
    // Keyed on the view model for the same reason as resetDeleteIpState: the reset callback stays
    // the same instance across recompositions.
    val resetChangeWhiteIpState =
        remember(viewModel) {
            { viewModel.onResetChangeWhiteIpState() }
        }
    UiStateDialogEffect(
        viewModel,
        loadingText = disableWhiteIpAddress,
        onReset = resetChangeWhiteIpState,
        getValue = {
        viewModel.changeWhiteIpState.value
    })

    // Disable white IP confirmation dialog
    BooleanDialogEffect(
        viewModel,
        getValue = { viewModel.isDisableWhiteIpDialogVisible.value },
    ) {
        DisableWhiteIpDialog(viewModel)
    }

    // Enable white IP: confirmation, loading and error dialogs
    EnableWhiteIpDialogEffect(viewModel)

    // Set status bar mode
    val systemBarsController =
        rememberSystemBarsController(isScrolled) {
            // The order of the branches matters. In dark theme the system mode is used whatever
            // the scroll, and only in light theme does scrolling pick Dark over Light.
            when {
                ResourcesState.isDarkTheme() -> SystemBarsMode.System

                isScrolled.value -> SystemBarsMode.Dark

                else -> SystemBarsMode.Light
            }
        }
    SystemUiControllerEffect(
        systemBarsController = systemBarsController,
    )

    // Top bar
    val topAppBarTitle = stringResource(R.string.connection_login_colon)
    // One delegate is shared by the fading top bar and the scroll content. The text is read lazily
    // from the current connection login, and a click stores the connection id with false as the
    // deep link data for the connections screen.
    val delegate =
        rememberSpinnerTopAppBarDelegate(
            viewModel,
            navController,
            getText = { viewModel.state.value.connection.login },
            onClick = {
                DeeplinkUtils.setConnectionsDeepLinkData(
                    changeUserConnectionResultId,
                    viewModel.state.value.connection.id,
                    false,
                )
            },
        )

    // Both children fill the Box. The top bar is aligned to the top centre and is only composed
    // while isScrolled is true, with a fade in and out.
    Box(
        modifier = AppModifiers.maxSize,
    ) {
        // Top bar
        StatefulAnimatedVisibility(
            { isScrolled.value },
            fadeIn(),
            fadeOut(),
            Modifier.fillMaxWidth().align(Alignment.TopCenter),
        ) {
            // The status bar inset padding keeps the title below the system status bar, and the
            // surface draws the app surface colour behind it.
            SpinnerTopAppBarContent(
                topAppBarTitle,
                delegate,
                Modifier
                    .surface(color = AppColors.surface, delegate = rememberSurfaceDelegate())
                    .windowInsetsPadding(WindowInsets.statusBars),
            )
        }

        // Refresh delegate
        val refreshDelegate =
            rememberPullRefreshContainerDelegate(viewModel, onRefresh = {
                viewModel.onUpdateConnectionDetails()
            })

        // Refresh content
        PullRefreshContainer(
            refreshDelegate,
            AppModifiers.maxSize,
        ) {
            // Gets the same scrollState and topHeight that feed isScrolled and topSectionAlpha, so
            // scrolling this content drives the top bar and the system bar mode.
            ScreenScrollContent(
                scrollState,
                topHeight,
                topSectionAlpha,
                viewModel,
                topAppBarTitle,
                delegate,
            )
        }
    }
}

/**
 * Shows the tariff's services from a TariffMacroServicesState. Each block gets a delegate that
 * reads its part of uiState lazily, and all of them are built with isTariff set to true.
 */
@Composable
internal fun TariffSuccess(
    viewModel: ConnectionDetailsViewModel,
    uiState: State<ConnectionDetailsState.TariffMacroServicesState>,
) {
    // This id is bound with BindBottomSheetEffect and given both to the internet delegate and to
    // ChangeMacBottomSheet, which ties the sheet to this composition.
    val changeMapBottomSheetId = rememberId()
    val bottomSheetManager = LocalBottomSheetManager.current
    val bottomSheetId = rememberId()
    BindBottomSheetEffect(changeMapBottomSheetId)

    // IP deletion and white IP switching go straight to the view model. The MAC change reads the
    // connection at click time and opens a sheet with its id, login, city and the clicked entry's
    // ip and mac.
    val internetDelegate = rememberInternetIxlaVioContentDelegate(
        changeMapBottomSheetId,
        bottomSheetManager,
        viewModel,
        subState = uiState,
        isTariff = true,
        onDeleteIp = { ip -> viewModel.onDeleteIp(ip) },
        onSwitchWhiteIp = { ip, enable -> viewModel.onSwitchWhiteIp(ip, enable) },
        onChangeMac = {
            val connection = viewModel.state.value.connection
            bottomSheetManager.createBottomSheet(
                ChangeMacBottomSheet(
                    changeMapBottomSheetId,
                    connection.id,
                    connection.login,
                    it.ip,
                    connection.address.city,
                    it.mac
                )
            )
        },
    )

    // The keys are the state and the view model. The trailing lambda supplies the connection id
    // when it is needed, not at composition.
    val itvDelegate = rememberItvIxlaVioContentDelegate(
        arrayOf(uiState, viewModel),
        getItv = { uiState.value.itv },
        isTariff = true,
    ) { viewModel.state.value.connection.id }

    val voipDelegate = rememberVoipIxlaVioContentDelegate(
        uiState,
        isTariff = true,
    ) { uiState.value.voip }

    val commonDelegate = rememberCommonIxlaVioListContentDelegate(
        uiState,
        isTariff = true,
    ) { uiState.value.otherServices }

    val catvDelegate = rememberCatvIxlaVioContentDelegate(
        uiState,
        viewModel,
        isTariff = true,
        getCatv = { uiState.value.catv }, getConnectionId = { viewModel.state.value.connection.id }
    )

    // Takes no state or view model keys, unlike the other delegates; only the installment getter
    // is passed.
    val installmentDelegate = rememberInstallmentIxlaVioContentDelegate(
        isTariff = true,
    ) { uiState.value.installment }

    // Rent services are shown through the common list delegate.
    val rentDelegate = rememberCommonIxlaVioListContentDelegate(
        uiState,
        isTariff = true,
    ) { uiState.value.rent }

    // Order matches the content blocks below; dividers look up delegates by index.
    val delegates = listOf(
        internetDelegate,
        itvDelegate,
        catvDelegate,
        voipDelegate,
        installmentDelegate,
        rentDelegate,
        commonDelegate
    )

    // Each IxlaVioDivider gets the whole delegate list plus an index into it, so reordering
    // the delegates list or these blocks means updating the indices together.
    Column {
        InternetIxlaVioContent(internetDelegate)
        IxlaVioDivider(delegates, 0)
        ItvIxlaVioContent(itvDelegate)
        IxlaVioDivider(delegates, 1)
        CatvIxlaVioContent(catvDelegate)
        IxlaVioDivider(delegates, 2)
        VoipIxlaVioContent(voipDelegate)
        IxlaVioDivider(delegates, 3)
        InstallmentContent(installmentDelegate)
        IxlaVioDivider(delegates, 4)
        RentIxlaVioContent(rentDelegate)
        // Index 5 is rentDelegate, the block just above. commonDelegate at index 6 has no divider
        // after it because the change tariff button follows.
        IxlaVioDivider(delegates, 5)
        CommonIxlaVioListContent(commonDelegate)
        // The click is routed through onChangeTariffClick with the view model, and the delegate is
        // remembered against the view model.
        RoundedButton(
            text = stringResource(R.string.change_tariff),
            delegate = rememberRoundedButtonDelegate(viewModel) { onChangeTariffClick(viewModel) },
            modifier = AppModifiers.paddingAll16dp
        )
    }
}

/**
 * Requires the state to hold a TariffMacroServicesState. The as cast throws for any other subtype
 * and for null, so it never returns a value from a different state.
 */
private fun tariffMacroServicesInstallment(state: State<ConnectionDetailsState?>): IxlaVioInstallment? =
    (state.value as ConnectionDetailsState.TariffMacroServicesState).installment

/**
 * The scrolled content under the pull refresh: the top block and the pages sliding over it.
 */
@Composable
private fun BoxScope.ScreenScrollContent(
    scrollState: ScrollState,
    topHeight: MutableIntState,
    slideContentAlpha: FloatState,
    viewModel: ConnectionDetailsViewModel,
    topAppBarTitle: String,
    delegate: SpinnerTopAppBarDelegate,
) {
    // The content object is built again only when one of the six inputs changes, so a
    // recomposition with the same inputs reuses it.
    val content = remember(scrollState, topHeight, slideContentAlpha, viewModel, topAppBarTitle, delegate) {
        ConnectionDetailsPullRefreshContent(scrollState, topHeight, slideContentAlpha, viewModel, topAppBarTitle, delegate)
    }
    // Invokes the remembered content with this BoxScope as its receiver, so it can use Box
    // alignment.
    content(this)
}

/** Asks before the IP that onDeleteIp picked is deleted. */
private fun DeleteIpDialog(viewModel: ConnectionDetailsViewModel): BaseDialog = ResetOptionDialog(
    painterId = null,
    title = getString(R.string.are_you_sure_you_want_to_delete_the_ip_address),
    text = viewModel.state.value.deletingIp.orEmpty(),
    primaryButtonText = getString(R.string.delete),
    primaryButtonDelegate = DismissButtonDelegate { viewModel.onConfirmDeleteIp() },
    secondaryButtonText = getString(R.string.cancel),
    secondaryButtonDelegate = buttonDelegate({ viewModel.onResetDeleteIpState() }),
    dismissAction = { viewModel.onResetDeleteIpState() },
)

/** Asks before the white IP is switched off. */
private fun DisableWhiteIpDialog(viewModel: ConnectionDetailsViewModel): BaseDialog = ConnectionDetailsOptionDialog(
    painterId = null,
    title = getString(R.string.disable_white_ip_address),
    text = getString(R.string.disable_white_ip_address_desc),
    primaryButtonText = getString(R.string.disable),
    secondaryButtonText = getString(R.string.cancel),
    tint = AppColors.outline,
    viewModel = viewModel,
    confirmViewModel = viewModel,
)

/** Shows the dialog of each enableWhiteIpState: the confirmation, then loading or the error. */
@Composable
private fun EnableWhiteIpDialogEffect(viewModel: ConnectionDetailsViewModel) {
    // Identifies the dialogs this effect opens to the dialog manager, and stays the same across
    // recompositions.
    val id = rememberId()
    val manager = LocalDialogManager.current
    // Restarts, and cancels the running collection, whenever the view model, the id or the manager
    // changes.
    LaunchedEffect(viewModel, id, manager) {
        // A mutable holder shared with the collector so it can replace the current dialog job. It
        // starts as AppDefaults.canceledJob instead of null, so it always holds a Job.
        val job = Ref.ObjectRef<Job>()
        job.element = AppDefaults.canceledJob
        // snapshotFlow runs the provider again whenever the snapshot state it reads changes, and
        // distinctUntilChanged keeps two equal states in a row from reaching the collector.
        snapshotFlow(EnableWhiteIpStateProvider(viewModel))
            .distinctUntilChanged()
            .collect(NullableDialogCollector(job, this, manager, id, viewModel))
    }
}

/**
 * One page of the pager; each page reports its measured height under its index, which the
 * pager's height follows.
 */
@Composable
internal fun bindTariffPagerComposable(
    page: Int,
    viewModel: ConnectionDetailsViewModel,
    tariffScrollableState: ScrollState,
    pagerContentHeights: Map<Int, MutableIntState>,
    macroServicesScrollableState: ScrollState,
) {
    // Writes the measured pixel height into this page's entry. If the page has no entry in the
    // map, the safe call skips the write. For example, page 1 measured at 840 sets
    // pagerContentHeights[1] to 840.
    val sizeModifier = Modifier.onSizeChanged { pagerContentHeights[page]?.intValue = it.height }
    // Page 0 is the tariff and page 1 the macro services, each with its own scroll state. Any
    // other page index draws nothing.
    when (page) {
        0 -> PageTariff(viewModel, tariffScrollableState, sizeModifier)
        1 -> PageMacroServices(viewModel, macroServicesScrollableState, sizeModifier)
    }
}
