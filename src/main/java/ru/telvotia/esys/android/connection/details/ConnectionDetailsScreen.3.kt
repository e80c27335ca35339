package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulCrossfade
import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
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

@Composable
fun MacroServicesSuccess(
    viewModel: ConnectionDetailsViewModel,
    subState: State<ConnectionDetailsState.MacroServicesState>
) {
    // The trailing lambdas read subState.value on each call rather than capturing a value once.
    // Each delegate therefore sees the current state after recomposition, not the state at the
    // time it was remembered.
    val itvDelegate = rememberItvIxlaVioContentDelegate(
        subState,
        isTariff = false,
        connectionIdProvider = { viewModel.state.value.connection.id }
    ) {
        subState.value.itv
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
        connectionIdProvider = { viewModel.state.value.connection.id }
    ) {
        subState.value.catv
    }
    val installmentDelegate = rememberInstallmentIxlaVioContentDelegate(
        isTariff = false
    ) {
        subState.value.installment
    }
    // Rent uses the common list delegate, so its visibility comes from the same rules as other
    // services.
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
        if (it) {
            Column {
                ItvIxlaVioContent(
                    delegate = itvDelegate
                )
                // Index 0 is itvDelegate's position in delegates, the block just above. If blocks
                // are added or reordered, the indices must be updated to match.
                IxlaVioDivider(
                    delegates = delegates,
                    index = 0
                )
                CatvIxlaVioContent(
                    delegate = catvDelegate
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
                IxlaVioDivider(
                    delegates = delegates,
                    index = 4
                )
                CommonIxlaVioListContent(
                    delegate = macroServicesDelegate
                )
            }
        } else {
            // This branch is reached only when no delegate reports visible content.
            EmptyListContent(
                modifier = AppModifiers.maxSize
                    .then(AppModifiers.horizontalContentPadding),
                title = stringResource(id = R.string.additional_services_list_is_empty),
                subTitle = stringResource(id = R.string.you_do_not_have_any_additional_services)
            )
        }
    }
}
