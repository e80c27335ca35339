/*
 * Keeps an Itv service's IxlaVio attributes in Compose state and exposes them through a read-only
 * delegate. The composable creates one MutableState per field and fills them once while building
 * the delegate. A LaunchedEffect then watches getItv through snapshotFlow and refills them
 * whenever a different Itv appears. initItvStates is the shared writer for both paths, and the
 * delegate's getters read the states directly, so callers recompose on each update.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import macro.IxlaVioInfo
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
import service.Itv
import service.ServiceItem
import service.attributes.ZaltarexIxlaVioAttributes

/**
 * Read-only view of the remembered states; visible and isTariff come from
 * IxlaVioContainerDelegate.
 */
interface ItvIxlaVioContentDelegate : IxlaVioContainerDelegate {
    val zaltarex: ZaltarexIxlaVioAttributes?
    val zaltarexServiceItems: List<ServiceItem>
    val tv24hInfo: IxlaVioInfo?
    val tv24hServiceItems: List<ServiceItem>
    val connectionId: Long?
}

@Composable
fun rememberItvIxlaVioContentDelegate(
    keys: Array<out Any?>,
    isTariff: Boolean,
    getItv: () -> Itv?,
    getConnectionId: () -> Long?
): ItvIxlaVioContentDelegate {

    // Each state is remembered across recompositions, so the effect and the delegate share the
    // same instances; the lists start empty and the other states start null or false.
    val zaltarexState = remember { mutableStateOf<ZaltarexIxlaVioAttributes?>(null) }
    val visibleState = remember { mutableStateOf(false) }
    val zaltarexServiceItemsState = remember { mutableStateOf<List<ServiceItem>>(emptyList()) }
    val tv24hInfoState = remember { mutableStateOf<IxlaVioInfo?>(null) }
    val tv24hServiceItemsState = remember { mutableStateOf<List<ServiceItem>>(emptyList()) }
    val connectionIdState = remember { mutableStateOf<Long?>(null) }

    LaunchedEffect(
        *keys,
        zaltarexState,
        visibleState,
        zaltarexServiceItemsState
    ) {
        // Each new itv value cancels the previous update before starting its own
        var job = AppDefaults.canceledJob
        // snapshotFlow reruns getItv when any snapshot state it reads changes, and
        // distinctUntilChanged drops values equal to the last Itv, so an unchanged Itv starts no
        // job.
        snapshotFlow {
            getItv()
        }
            .distinctUntilChanged()
            .collect { itv ->
                job.cancel()
                job = launch {
                    // connectionId is written only here, so the delegate reports null until the
                    // effect's first job runs.
                    connectionIdState.value = getConnectionId()
                    initItvStates(
                        itv = itv,

                        visible = visibleState,
                        zaltarex = zaltarexState,
                        zaltarexServiceItems = zaltarexServiceItemsState,
                        tv24hInfo = tv24hInfoState,
                        tv24hServiceItems = tv24hServiceItemsState
                    )
                }
            }
    }

    // Rebuilt only when keys or the state objects change; isTariff is captured at build time, so a
    // new isTariff on its own does not reach the delegate.
    return remember(
        *keys,
        zaltarexState,
        zaltarexServiceItemsState,
        visibleState,
        tv24hInfoState,
        tv24hServiceItemsState
    ) {
        // Fills the states from the current Itv during composition, so the first read already has
        // data instead of waiting for the effect.
        initItvStates(
            itv = getItv(),

            visible = visibleState,
            zaltarex = zaltarexState,
            zaltarexServiceItems = zaltarexServiceItemsState,
            tv24hInfo = tv24hInfoState,
            tv24hServiceItems = tv24hServiceItemsState
        )

        object : ItvIxlaVioContentDelegate {
            override val connectionId: Long?
                get() = connectionIdState.value

            override val zaltarex: ZaltarexIxlaVioAttributes?
                get() = zaltarexState.value

            override val zaltarexServiceItems: List<ServiceItem>
                get() = zaltarexServiceItemsState.value

            override val tv24hInfo: IxlaVioInfo?
                get() = tv24hInfoState.value

            override val tv24hServiceItems: List<ServiceItem>
                get() = tv24hServiceItemsState.value

            override val visible: Boolean
                get() = visibleState.value

            override val isTariff: Boolean = isTariff
        }
    }
}

fun initItvStates(
    itv: Itv?,

    visible: MutableState<Boolean>,
    zaltarex: MutableState<ZaltarexIxlaVioAttributes?>,
    zaltarexServiceItems: MutableState<List<ServiceItem>>,
    tv24hInfo: MutableState<IxlaVioInfo?>,
    tv24hServiceItems: MutableState<List<ServiceItem>>
) {
    // With a null itv only visible changes, to false, and the other states keep their last values;
    // with a non-null itv the four fields are copied and visible is set to true last.
    if (itv != null) {

        zaltarex.value = itv.zaltarex
        zaltarexServiceItems.value = itv.zaltarexServices
        tv24hInfo.value = itv.tv24hInfo
        tv24hServiceItems.value = itv.tv24hServices

        visible.value = true
    } else {
        visible.value = false
    }
}
