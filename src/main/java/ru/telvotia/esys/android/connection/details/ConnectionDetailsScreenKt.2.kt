package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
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

/**
 * Every delegate here is created with isTariff = true and reads the same TariffMacroServicesState.
 */
@Composable
private fun TariffSuccess(
    viewModel: ConnectionDetailsViewModel,
    uiState: State<ConnectionDetailsState.TariffMacroServicesState>,
) {
    val changeMapBottomSheetId = rememberId()
    val bottomSheetManager = LocalBottomSheetManager.current
    val bottomSheetId = rememberId()
    // Binds the same id that onChangeMac passes to ChangeMacBottomSheet.
    BindBottomSheetEffect(changeMapBottomSheetId)

    // onChangeMac reads viewModel.state.value when the callback runs, so the sheet gets the
    // connection current at that moment, not the one from composition.
    val internetDelegate = rememberInternetIxlaVioContentDelegate(
        changeMapBottomSheetId,
        bottomSheetManager,
        viewModel,
        subState = uiState,
        isTariff = true,
        onDeleteIp = { ip -> viewModel.onDeleteIp(ip) },
        onInSwitchWhiteIp = { ip, enable -> viewModel.onSwitchWhiteIp(ip, enable) },
        onChangeMac = {
            val connection = viewModel.state.value.connection
            bottomSheetManager.createBottomSheet(
                ChangeMacBottomSheet(
                    changeMapBottomSheetId,
                    connection.id,
                    connection.login,
                    it.ipAddress,
                    connection.address.macroServices,
                    it.macAddress
                )
            )
        },
    )

    val itvDelegate = rememberItvIxlaVioContentDelegate(
        subState = uiState,
        viewModel = viewModel,
        isTariff = true,
    )

    val voipDelegate = rememberVoipIxlaVioContentDelegate(
        subState = uiState,
        isTariff = true,
    )

    // The same delegate type also serves rent; only the selector differs (otherServices here, rent
    // below).
    val commonDelegate = rememberCommonIxlaVioListContentDelegate(
        subState = uiState,
        isTariff = true,
    ) { it.otherServices }

    // connectionId is passed as a lambda, so the id is read from the view model state each time it
    // is called.
    val catvDelegate = rememberCatvIxlaVioContentDelegate(
        subState = uiState,
        viewModel = viewModel,
        isTariff = true,
        connectionId = { viewModel.state.value.connection.id }
    )

    // The installment delegate takes no subState; the lambda reads uiState.value itself each time
    // it is called.
    val installmentDelegate = rememberInstallmentIxlaVioContentDelegate(
        isTariff = true,
    ) { uiState.value.installment }

    // Rent services are shown through the common list delegate.
    val rentDelegate = rememberCommonIxlaVioListContentDelegate(
        subState = uiState,
        isTariff = true,
    ) { it.rent }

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
        IxlaVioDivider(delegates, 4)
        CommonIxlaVioListContent(commonDelegate)
    }
}
