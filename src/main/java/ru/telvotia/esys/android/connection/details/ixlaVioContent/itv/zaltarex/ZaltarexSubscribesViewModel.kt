/*
 * Backs a screen that lists the tariffs, TV packs and online-cinema packs available on a
 * connection, lets the user connect a pack and shows the channels of a chosen pack. Each public
 * action goes through produce and returns a changed copy of ZaltarexSubscribesState. The network
 * calls run in viewModelScope coroutines and deliver their results later through produceAsync. The
 * state's serviceIds links the two paths: it decides which tariffs are shown and which packs start
 * as connected, and a successful connect adds to it. Loading starts from onInitProducers and can
 * be repeated with onRefresh.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.service.model.ZaltarexOnlineCinemaServiceAttributes
import app.service.model.ZaltarexTvPacketServiceAttributes
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import connection.detail.di.ZaltarexDi
import ru.telvotia.esys.android.core.utils.toUiListState
import data.flow.Failure
import data.flow.Success
import zaltarex.dto2.ConnectZaltarexRequest
import zaltarex.dto2.ZaltarexPack
import zaltarex.dto2.ZaltarexChannel

class ZaltarexSubscribesViewModel(data: UdfViewModelData<ZaltarexSubscribesState>) :
    UdfViewModel<ZaltarexSubscribesState>(data) {
    /**
     * Holds the channel request for the pack last opened by onShowChannels, so that a newer
     * selection can cancel it before its result lands.
     */
    private var channelsJob: Job? = null

    override fun onInitProducers() {
        super.onInitProducers()
        // Loads the packs as soon as producers are set up, after the base class has done its own
        // setup.
        onRefresh()
    }

    /**
     * Fetches the available packs and tariffs and turns them into two display lists, the TV list
     * and the cinema list. serviceIds is read inside the produceAsync block, not when the request
     * starts.
     */
    private fun getZaltarexPacksAvailableAsync(connectionId: Long) = viewModelScope.launch {
        val usecase = ZaltarexDi.getZaltarexPacksAvailableUseCase
        val result = usecase().execute()
        produceAsync {
            // Success replaces both lists. Failure sets both to Error with the same message, so
            // neither list keeps its earlier content.
            val zaltarexPacksState =
                when (result) {
                    is Success -> {
                        val data = result.data
                        val packsState: UiListState<Any> = UiListState.Success(
                            buildList {
                                // Only tariffs whose serviceId is already in serviceIds are shown.
                                // They come first in the list and have no header.
                                data.tariffs.filter {
                                    it.serviceId in serviceIds
                                }.forEach {
                                    add(it)
                                }
                                // A pack with no extension or no attributes counts as a TV pack.
                                // Packs whose attributes are of any other type than the two
                                // checked here appear in neither list.
                                val tvPackets = data.packs.filter { pack ->
                                    pack.extension?.attributes.let { attributes ->
                                        null == attributes || attributes is ZaltarexTvPacketServiceAttributes
                                    }
                                }.map { pack ->
                                    ZaltarexPackItem(
                                        pack = pack,
                                        isConnected = UiState.Success(pack.serviceId in serviceIds),
                                        isCinema = false
                                    )
                                }
                                // The header is added only when there is at least one TV pack.
                                // Example: tariffs with serviceId 1 and 5, serviceIds [1], pack P1
                                // without extension and pack P2 with cinema attributes give
                                // [tariff 1, ZaltarexPackHeader, P1] here and
                                // [ZaltarexCinemaHeader, P2] in the cinema list.
                                if (tvPackets.isNotEmpty()) add(ZaltarexPackHeader)
                                addAll(tvPackets)
                            }
                        )
                        val zaltarexCinemaState: UiListState<Any> = UiListState.Success(
                            buildList {
                                val cinemaItems = data.packs.filter { pack ->
                                    pack.extension?.attributes.let { attributes ->
                                        attributes is ZaltarexOnlineCinemaServiceAttributes
                                    }
                                }.map { pack ->
                                    ZaltarexPackItem(
                                        pack = pack,
                                        isConnected = UiState.Success(pack.serviceId in serviceIds),
                                        isCinema = true
                                    )
                                }
                                if (cinemaItems.isNotEmpty()) add(ZaltarexCinemaHeader)
                                addAll(cinemaItems)
                            }
                        )
                        copy(
                            zaltarexPacksState = packsState,
                            zaltarexCinemaState = zaltarexCinemaState
                        )
                    }

                    is Failure ->
                        copy(
                            zaltarexPacksState = UiListState.Error(result.message),
                            zaltarexCinemaState = UiListState.Error(result.message)
                        )
                }
            zaltarexPacksState
        }
    }

    /**
     * Starts the packs request and marks only the TV list as Loading. The cinema list keeps its
     * previous value until the response replaces it.
     */
    fun onRefresh() = produce {
        getZaltarexPacksAvailableAsync(connectionId)
        copy(zaltarexPacksState = UiListState.Loading())
    }

    /**
     * Sets both lists back to NotRequested. Channels, serviceIds and any connect error stay as
     * they are.
     */
    fun onResetUiState() = produce {
        copy(
            zaltarexPacksState = UiListState.NotRequested(),
            zaltarexCinemaState = UiListState.NotRequested()
        )
    }

    /**
     * Loads the channels of one pack and groups them into rows of up to three channels for
     * zaltarexCurrentChannels.
     */
    private fun getZaltarexChannelsAsync(packId: Long) = viewModelScope.launch {
        val usecase = ZaltarexDi.getZaltarexChannelsByPackIdUseCase
        val result = usecase(packId).execute()
        produceAsync {
            // Channels are taken in groups of 8, each group split into items of up to 3 channels
            val zaltarexChannelsState =
                result.toUiListState<ZaltarexChannel>().mapList { withoutBanding ->
                    buildList {
                        // Example with 10 channels: the groups are [c1..c8] and [c9, c10]. The
                        // first gives (c1,c2,c3), (c4,c5,c6) and (c7,c8,null), the second gives
                        // (c9,c10,null). Flatten then yields four items, and every eighth channel
                        // ends a row early.
                        withoutBanding.chunked(8).forEach { rowChannels ->
                            add(
                                rowChannels.chunked(3).mapNotNull { withoutDeveloping ->
                                    if (withoutDeveloping.isNotEmpty()) {
                                        ZaltarexChannelItem(
                                            item1 = withoutDeveloping[0],
                                            item2 = if (withoutDeveloping.size > 1) {
                                                withoutDeveloping[1]
                                            } else {
                                                null
                                            },
                                            item3 = if (withoutDeveloping.size > 2) {
                                                withoutDeveloping[2]
                                            } else {
                                                null
                                            }
                                        )
                                    } else {
                                        null
                                    }
                                }
                            )
                        }
                    }.flatten()
                }

            copy(
                zaltarexCurrentChannels = zaltarexChannelsState
            )
        }
    }

    /**
     * Sends the connect request for one pack on Dispatchers.Default and writes the outcome into
     * the list the item belongs to, chosen by isCinema.
     */
    private fun enableZaltarexPackAsync(
        connectionId: Long,
        item: ZaltarexPackItem,
        isCurrentlyActive: Boolean
    ) = viewModelScope.launch(Dispatchers.Default) {
        // A pack that is already connected sends no request, so this function only connects and
        // never disconnects.
        if (isCurrentlyActive) return@launch
        val connectZaltarexPackUseCase = ZaltarexDi.connectZaltarexPackUseCase
        val result = connectZaltarexPackUseCase(
            ConnectZaltarexRequest(
                connectionId,
                item.pack.serviceId
            )
        ).execute()
        produceAsync {
            when (result) {
                is Success -> {
                    if (item.isCinema) {
                        copy(
                            zaltarexCinemaState = zaltarexCinemaState.map {
                                // Items are matched by pack.serviceId here, while
                                // onCheckedZaltarexPack marked them Loading by pack.id. Tariffs
                                // and headers are not ZaltarexPackItem, so the as? cast yields
                                // null for them and they pass through unchanged.
                                when ((it as? ZaltarexPackItem)?.pack?.serviceId) {
                                    item.pack.serviceId -> {
                                        (it as ZaltarexPackItem).copy(isConnected = UiState.Success(!isCurrentlyActive))
                                    }

                                    else -> it
                                }
                            },
                            serviceIds = if (isCurrentlyActive) {
                                serviceIds.filter { it != item.pack.serviceId }
                            } else {
                                // The connected serviceId is put at the front of serviceIds, once
                                // only. A later refresh then shows the pack as connected and
                                // includes any matching tariffs.
                                if (serviceIds.contains(item.pack.serviceId)) {
                                    serviceIds
                                } else {
                                    buildList {
                                        add(item.pack.serviceId)
                                        addAll(serviceIds)
                                    }
                                }
                            }
                        )
                    } else {
                        copy(
                            zaltarexPacksState = zaltarexPacksState.map {
                                // Does the same update as the cinema branch, applied to the TV
                                // list.
                                when ((it as? ZaltarexPackItem)?.pack?.serviceId) {
                                    item.pack.serviceId -> {
                                        (it as ZaltarexPackItem).copy(isConnected = UiState.Success(!isCurrentlyActive))
                                    }

                                    else -> it
                                }
                            },
                            serviceIds = if (isCurrentlyActive) {
                                serviceIds.filter { it != item.pack.serviceId }
                            } else {
                                if (serviceIds.contains(item.pack.serviceId)) {
                                    serviceIds
                                } else {
                                    buildList {
                                        add(item.pack.serviceId)
                                        addAll(serviceIds)
                                    }
                                }
                            }
                        )
                    }
                }

                is Failure ->
                    if (item.isCinema) {
                        // On failure the item goes back to Success with its earlier value, so the
                        // switch can be tapped again. packConnectError keeps the message until
                        // onResetTVPackConnectError clears it.
                        copy(
                            zaltarexCinemaState = zaltarexCinemaState.map {
                                when ((it as? ZaltarexPackItem)?.pack?.serviceId) {
                                    item.pack.serviceId -> {
                                        (it as ZaltarexPackItem).copy(isConnected = UiState.Success(isCurrentlyActive))
                                    }

                                    else -> it
                                }
                            },
                            packConnectError = result.message
                        )
                    } else {
                        copy(
                            zaltarexPacksState = zaltarexPacksState.map {
                                when ((it as? ZaltarexPackItem)?.pack?.serviceId) {
                                    item.pack.serviceId -> {
                                        (it as ZaltarexPackItem).copy(isConnected = UiState.Success(isCurrentlyActive))
                                    }

                                    else -> it
                                }
                            },
                            packConnectError = result.message
                        )
                    }
            }
        }
    }

    /**
     * Does nothing when the pack has no packId.
     */
    fun onShowChannels(pack: ZaltarexPack) {
        pack.packId?.let { packId ->
            produce {
                // Cancelling the previous request keeps a slower, earlier response from
                // overwriting the channels of the newly chosen pack.
                channelsJob?.cancel()
                channelsJob = getZaltarexChannelsAsync(packId)
                // The selected pack is set now, while its channels arrive later through
                // getZaltarexChannelsAsync.
                copy(
                    zaltarexCurrentChannels = UiListState.Loading(),
                    currentPack = pack
                )
            }
        }
    }

    /**
     * Clears the connect error so that it is reported once. The lists are not touched.
     */
    fun onResetTVPackConnectError() = produce {
        copy(
            packConnectError = null
        )
    }

    /**
     * Starts connecting a pack and shows that item as Loading until enableZaltarexPackAsync sets
     * its final state.
     */
    fun onCheckedZaltarexPack(item: ZaltarexPackItem) = produce {
        // A toggle is accepted only while the TV packs list is loaded and the item is not already
        // Loading, so repeated taps start no second request. Cinema items are also gated on
        // zaltarexPacksState, not zaltarexCinemaState.
        if (zaltarexPacksState.isSuccess && item.isConnected.isSuccess() && !item.isConnected.extract()) {
            // The request is launched before the Loading copy is returned. isCurrentlyActive is
            // always false here because of the check above.
            enableZaltarexPackAsync(
                connectionId = connectionId,
                item = item,
                isCurrentlyActive = item.isConnected.extract()
            )
            if (item.isCinema) {
                copy(
                    zaltarexCinemaState = zaltarexCinemaState.map {
                        when ((it as? ZaltarexPackItem)?.pack?.id) {
                            item.pack.id -> {
                                (it as ZaltarexPackItem).copy(
                                    isConnected = UiState.Loading()
                                )
                            }

                            else -> it
                        }
                    }
                )
            } else {
                copy(
                    zaltarexPacksState = zaltarexPacksState.map {
                        when ((it as? ZaltarexPackItem)?.pack?.id) {
                            item.pack.id -> {
                                (it as ZaltarexPackItem).copy(
                                    isConnected = UiState.Loading()
                                )
                            }

                            else -> it
                        }
                    }
                )
            }
        } else {
            // Any toggle that fails the check, including one on a pack that is already connected,
            // leaves the state unchanged.
            this
        }
    }
}
