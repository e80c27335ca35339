/*
 * Builds a remembered delegate that exposes a list of CommonIxlaVio and a visibility flag, both
 * held in Compose state. The remember block fills the states once, synchronously, and a
 * LaunchedEffect then watches the getter through snapshotFlow and refills them on each change.
 * Both paths go through initCommonMacroServicesStates. Changing any key builds a new delegate and
 * restarts the watcher.
 */
@file:JvmName("CommonIxlaVioListContentDelegateKt")

package ru.telvotia.esys.android.connection.details.ixlaVioContent.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import service.CommonIxlaVio

@Composable
fun rememberCommonIxlaVioListContentDelegate(
    vararg keys: Any?,
    isTariff: Boolean,
    getCommonMacroServices: () -> List<CommonIxlaVio>
): CommonIxlaVioListContentDelegate {
    val commonMacroServicesState = remember {
        // Referential equality means assigning an equal but different list instance still notifies
        // readers.
        mutableStateOf<List<CommonIxlaVio>>(emptyList(), referentialEqualityPolicy())
    }
    val visibleState = remember { mutableStateOf(false) }

    LaunchedEffect(*keys, commonMacroServicesState, visibleState) {
        var job = AppDefaults.canceledJob

        // distinctUntilChanged compares by equals, so a new list with the same contents does not
        // trigger a refill.
        snapshotFlow(getCommonMacroServices)
            .distinctUntilChanged()
            .collect { results ->
                job.cancel()

                job = launch {
                    initCommonMacroServicesStates(
                        commonMacroServices = results,
                        commonMacroServicesState = commonMacroServicesState,
                        visibleState = visibleState
                    )
                }
            }
    }

    return remember(
        *keys, commonMacroServicesState, visibleState
    ) {
        // The first call happens here, so the first composition already sees the values without
        // waiting for the effect.
        initCommonMacroServicesStates(
            commonMacroServices = getCommonMacroServices.invoke(),
            commonMacroServicesState = commonMacroServicesState,
            visibleState = visibleState
        )

        object : CommonIxlaVioListContentDelegate {
            override val isTariff: Boolean
                get() = isTariff

            override val visible: Boolean
                get() = visibleState.value

            override val commonMacroServices: List<CommonIxlaVio>
                get() = commonMacroServicesState.value
        }
    }
}

fun initCommonMacroServicesStates(
    commonMacroServices: List<CommonIxlaVio>,
    commonMacroServicesState: MutableState<List<CommonIxlaVio>>,
    visibleState: MutableState<Boolean>,
) {
    when {
        // For an empty list, only visibility is turned off and the previous list stays in state.
        // For example, a list of two items followed by an empty list keeps those two items but
        // hides them.
        commonMacroServices.isEmpty() -> {
            visibleState.value = false
        }
        else -> {
            visibleState.value = true
            commonMacroServicesState.value = commonMacroServices
        }
    }
}
