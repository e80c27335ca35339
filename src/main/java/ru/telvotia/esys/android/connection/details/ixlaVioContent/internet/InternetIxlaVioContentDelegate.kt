/*
 * Keeps the internet part of the connection details screen in Compose state and exposes it through
 * a delegate. The remember function creates the state holders and fills them once from subState at
 * once. A LaunchedEffect then refills them whenever the internet value in subState changes. The
 * delegate reads the holders through property delegation, so a composable that reads it recomposes
 * when the effect writes new values. The MAC and IP actions are passed straight to the callbacks
 * the caller gave.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet

import app.network.NetworkCard
import service.NetworkCardItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import service.Internet
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.memory.MemoryData
import ru.telvotia.esys.android.common.entity.wrapper.memory.bit
import ru.telvotia.esys.android.common.entity.wrapper.memory.kBit
import ru.telvotia.esys.android.connection.details.ConnectionDetailsState

import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate

/**
 * Read-only view of the internet section plus the user actions the section can trigger.
 */
interface InternetIxlaVioContentDelegate : IxlaVioContainerDelegate {

    val currentNetworkCardIds: Set<Long>

    val networkCards: Map<Long, NetworkCardItem>

    val speedDay: MemoryData

    val speedNight: MemoryData

    fun onChangeMac(networkCard: NetworkCard)

    fun inSwitchWhiteIp(ip: String, enable: Boolean)

    fun onDeleteIp(ip: String)
}

/**
 * Thin adapter: the state holders are owned by the caller, and this class only reads them or
 * forwards calls.
 */
private class InternetIxlaVioContentDelegateImpl(
    speedDay: MutableState<MemoryData>,
    speedNight: MutableState<MemoryData>,
    currentNetworkCardIds: MutableState<Set<Long>>,
    override val networkCards: SnapshotStateMap<Long, NetworkCardItem>,
    visible: MutableState<Boolean>,

    private val tariff: Boolean,
    private val changeMac: (NetworkCard) -> Unit,
    private val deleteIp: (String) -> Unit,
    private val switchWhiteIp: (String, Boolean) -> Unit
): InternetIxlaVioContentDelegate {

    // Each read returns the current value of the backing state
    override val speedDay: MemoryData by speedDay
    override val speedNight: MemoryData by speedNight
    override val currentNetworkCardIds: Set<Long> by currentNetworkCardIds
    override val visible: Boolean by visible

    override fun onChangeMac(networkCard: NetworkCard) {
        changeMac(networkCard)
    }

    override fun onDeleteIp(ip: String) {
        deleteIp(ip)
    }

    override fun inSwitchWhiteIp(ip: String, enable: Boolean) {
        switchWhiteIp(ip, enable)
    }

    /**
     * Fixed at construction; a later change of isTariff reaches the delegate only if remember
     * rebuilds it.
     */
    override val isTariff: Boolean get() {
        return tariff
    }
}

fun initInternetState(
    internet: Internet?,

    speedDay: MutableState<MemoryData>,
    speedNight: MutableState<MemoryData>,
    networkCardIds: MutableState<Set<Long>>,
    networkCards: SnapshotStateMap<Long, NetworkCardItem>,

    visible: MutableState<Boolean>,
) {
    // A null service only hides the section; speeds and cards keep their last values.
    if (internet != null) {
        speedDay.value = internet.speedDay.toInt().kBit
        speedNight.value = internet.speedDay.toInt().kBit //TODO заглушка, нужно что-то придумать и убрать/поменять
        // The map is filled while the ids are gathered, so every id in the set has an entry. For
        // example, items with ids 1, 2, 2 give the set {1, 2}, and key 2 holds the last item.
        networkCardIds.value = internet.networkCardItems.map { item ->
            item.networkCard.id.also {
                networkCards[it] = item
            }
        }.toSet()
        visible.value = true
    } else {
        visible.value = false
    }
}

@Composable
fun rememberInternetIxlaVioContentDelegate(
    vararg keys: Any?,
    isTariff: Boolean,

    subState: State<ConnectionDetailsState.TariffMacroServicesState>,
    onChangeMac: (NetworkCard) -> Unit,
    onDeleteIp: (String) -> Unit,
    onSwitchWhiteIp: (String, Boolean) -> Unit
): InternetIxlaVioContentDelegate {
    // Start at zero speed with no cards and the section hidden, until initInternetState runs.
    val speedDayState = remember { mutableStateOf(0.bit) }
    val speedNightState = remember { mutableStateOf(0.bit) }
    val currentNetworkCardIds = remember { mutableStateOf(setOf<Long>()) }
    val networkCards = remember { SnapshotStateMap<Long, NetworkCardItem>() }
    val internetVisible = remember { mutableStateOf(false) }

    // Re-initializes the state on every change of the internet service; a newer value cancels the previous update
    LaunchedEffect(
        *keys,
        subState,
        speedDayState,
        speedNightState,
        currentNetworkCardIds,
        networkCards,
        internetVisible
    ) {
        // Holds the latest update job so the next emission can cancel it; starting from a job
        // object avoids a null check before the first cancel.
        var updatingInternetJob: Job = AppDefaults.canceledJob
        // Emits the internet value each time the snapshot state read in the block changes;
        // distinctUntilChanged skips equal consecutive values.
        snapshotFlow { (subState.value as ConnectionDetailsState.TariffMacroServicesState).internet }
            .distinctUntilChanged()
            .collect {
                updatingInternetJob.cancel()
                updatingInternetJob = launch {
                    initInternetState(
                        internet = it,
                        speedDay = speedDayState,
                        speedNight = speedNightState,
                        networkCardIds = currentNetworkCardIds,
                        networkCards = networkCards,
                        visible = internetVisible
                    )
                }
            }
    }

    // Rebuilt only when the keys or the state holders change; the callbacks and isTariff are
    // captured at that time.
    return remember(
        *keys,
        speedDayState,
        speedNightState,
        currentNetworkCardIds,
        networkCards,
        internetVisible
    ) {
        // Runs at once so the first frame already shows the current internet data, before the
        // effect's first emission.
        initInternetState(
            internet = (subState.value as ConnectionDetailsState.TariffMacroServicesState).internet,
            speedDay = speedDayState,
            speedNight = speedNightState,
            networkCardIds = currentNetworkCardIds,
            networkCards = networkCards,
            visible = internetVisible
        )
        InternetIxlaVioContentDelegateImpl(
            speedDay = speedDayState,
            speedNight = speedNightState,
            currentNetworkCardIds = currentNetworkCardIds,
            networkCards = networkCards,
            visible = internetVisible,

            tariff = isTariff,
            changeMac = onChangeMac,
            deleteIp = onDeleteIp,
            switchWhiteIp = onSwitchWhiteIp
        )
    }
}
