/*
 * Builds the state-backed delegate that InstallmentContent reads. A LaunchedEffect watches
 * getInstallment through snapshotFlow. On each change it copies the installment attributes,
 * services and additional services into mutableStates and recomputes visibility. A remembered
 * anonymous object exposes these states through getters, so composables that read them recompose
 * on updates. Changing keys restarts the effect and rebuilds the object.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.installment

import service.ServiceItem
import service.attributes.InstallmentIxlaVioAttributes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import service.IxlaVioInstallment

import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContentDelegate

/**
 * Joins the container delegate (visible, isTariff) and the list delegate (serviceItems) with the
 * installment-specific data.
 */
interface InstallmentIxlaVioDelegate : IxlaVioContainerDelegate, ServiceItemListContentDelegate {
    
    /**
     * Null until the effect has read a non-null installment source.
     */
    val installmentAttributes: InstallmentIxlaVioAttributes?
    val additionalServiceItems: List<ServiceItem>
    
}

@Composable
fun rememberInstallmentIxlaVioContentDelegate(
    vararg keys: Any?,
    isTariff: Boolean,
    getInstallment: () -> IxlaVioInstallment?,
): InstallmentIxlaVioDelegate {
    // Every state starts empty or false, so the section stays hidden until the effect's first
    // update has run.
    val installmentState = remember { mutableStateOf<InstallmentIxlaVioAttributes?>(null) }
    val serviceItemsState = remember { mutableStateOf<List<ServiceItem>>(emptyList()) }
    val additionalServiceItemsState = remember { mutableStateOf<List<ServiceItem>>(emptyList()) }

    val visibleState = remember { mutableStateOf(false) }

    // The two state objects are remembered and keep their identity, so in practice the effect
    // restarts only when keys change.
    LaunchedEffect(*keys, installmentState, serviceItemsState) {
        var updateJob = AppDefaults.canceledJob

        // snapshotFlow calls getInstallment again whenever snapshot state it reads changes, and it
        // emits only values that differ from the previous one.
        snapshotFlow {
            getInstallment()
        }.collect {
            // The previous update job is cancelled before a new one starts, so a stale update
            // cannot overwrite newer values.
            updateJob.cancel()

            updateJob = launch {
                installmentState.value = getInstallment()?.installment
                // If getInstallment returns null, the installment is cleared to null while both
                // service lists keep their last values.
                getInstallment()?.let { i ->
                    serviceItemsState.value = i.services
                    additionalServiceItemsState.value = i.additionalServices
                }
                // For example, no installments and no additional services gives false. An empty
                // installments list with one additional service gives true, because either side
                // alone is enough.
                visibleState.value = getInstallment()?.installment?.installments
                    ?.isNotEmpty() == true
                        || getInstallment()?.additionalServices.orEmpty().isNotEmpty()
            }
        }
    }

    // The getters read the states on every access, so this object does not have to be recreated
    // when the data changes.
    return remember(*keys, installmentState, serviceItemsState) {
        object : InstallmentIxlaVioDelegate {
            override val serviceItems: List<ServiceItem>
                get() = serviceItemsState.value
            override val additionalServiceItems: List<ServiceItem>
                get() = additionalServiceItemsState.value
            override val installmentAttributes: InstallmentIxlaVioAttributes?
                get() = installmentState.value
            override val visible: Boolean
                get() = visibleState.value
            /**
             * This returns the isTariff captured when the object was built. isTariff is not a
             * remember key, so a new value passed with unchanged keys is not seen.
             */
            override val isTariff: Boolean
                get() = isTariff
        }
    }
}
