/*
 * Builds a remembered delegate whose properties read three MutableState holders filled from a Voip
 * value. initVoipStates copies phone numbers and services into them and sets visibility.
 * rememberVoipIxlaVioContentDelegate calls it once when the delegate is created, then again from a
 * LaunchedEffect whenever snapshotFlow sees getVoip return something new. The delegate reads state
 * on every access, so recompositions see updates without a new object.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.voip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.phone.PhoneNumber
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import service.ServiceItem
import service.Voip

fun initVoipStates(
    voip: Voip?,
    phoneNumbers: MutableState<List<PhoneNumber>>,
    visible: MutableState<Boolean>,
    serviceItems: MutableState<List<ServiceItem>>,
) {
    if (voip != null) {
        phoneNumbers.value = voip.phoneNumbers
        serviceItems.value = voip.services
        // Visible only when both lists are non-empty; two numbers with no services gives false.
        visible.value = voip.phoneNumbers.isNotEmpty() && voip.services.isNotEmpty()
    } else {
        // A null Voip hides the section but leaves the previous lists in place.
        visible.value = false
    }
}

@Composable
fun rememberVoipIxlaVioContentDelegate(
    vararg keys: Any?,
    isTariff: Boolean,
    getVoip: () -> Voip?
): VoipIxlaVioContentDelegate {
    val phoneNumbers = remember { mutableStateOf(emptyList<PhoneNumber>()) }
    val visible = remember { mutableStateOf(false) }
    val serviceItems: MutableState<List<ServiceItem>> = remember { mutableStateOf(emptyList()) }
    LaunchedEffect(*keys, phoneNumbers, visible, serviceItems) {
        // Each new value cancels the previous update before starting a fresh one
        var job = AppDefaults.canceledJob
        // snapshotFlow re-runs getVoip when state it reads changes and emits only values unequal
        // to the last.
        snapshotFlow { getVoip() }.collect {
            job.cancel()
            job = launch {
                initVoipStates(
                    it,
                    phoneNumbers,
                    visible,
                    serviceItems
                )
            }
        }
    }
    return remember(*keys, phoneNumbers, visible, serviceItems) {
        // Seeds the states synchronously so the first composition sees data before the effect
        // runs.
        initVoipStates(
            getVoip(),
            phoneNumbers,
            visible,
            serviceItems
        )
        object : VoipIxlaVioContentDelegate {
            override val serviceItems: List<ServiceItem>
                get() = serviceItems.value
            override val phoneNumbers: List<PhoneNumber>
                get() = phoneNumbers.value
            override val visible: Boolean
                get() = visible.value

            // Keeps the isTariff from the call that built this object; a new argument applies only
            // after the keys change.
            override val isTariff: Boolean
                get() = isTariff

        }
    }
}
