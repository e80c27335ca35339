/*
 * Holds the TV pack screen state for one connection. It loads the available packs and marks each
 * one as connected when its id is in the state's connectedTVPackIds. It also switches a pack on or
 * off through the connect or disconnect use cases. Every state change copies the shared
 * TVPacksScreenState inside produce or produceAsync. The use case calls run on Dispatchers.Default
 * and write their results back with produceAsync.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.lifecycle.viewModelScope
import connection.detail.di.ConnectionDetailsDi
import connection.detail.di.TvPacksDi
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import tvpacks.PageRequest
import tvpacks.TVPack

class TVPacksAvailableViewModel(data: UdfViewModelData<TVPacksScreenState>) : UdfViewModel<TVPacksScreenState>(data) {

    internal fun getTVPacksAvailableAsync(connectionId: Long, connectedTVPackIds: List<Long>) =
        viewModelScope.launch(Dispatchers.Default) {
            val tvPacksR = TvPacksDi.getTVPacksAvailableUseCase(connectionId).execute()
            // On Failure the list keeps any packs the result still carries, each with its
            // connected flag, next to the error message.
            val tvPacksState = when (tvPacksR) {
                is Success -> UiListState.Success(tvPacksR.data.map {
                    TVPackItem(it, UiState.Success(it.id in connectedTVPackIds))
                })

                is Failure -> UiListState.Error(message = tvPacksR.message,
                    data = tvPacksR.data?.map {
                        TVPackItem(it, UiState.Success(it.id in connectedTVPackIds))
                    })
            }
            produceAsync {
                copy(tvPacksState = tvPacksState)
            }
        }

    internal fun enableDisableTVPackAsync(
        connectionId: Long,
        tvCardId: Long,
        pack: TVPack,
        value: Boolean,
    ) = viewModelScope.launch(Dispatchers.Default) {
        // A connected pack gets disconnected, any other one gets connected
        val enableR = if (value){
            TvPacksDi.disconnectTVPackUseCase(PageRequest(connectionId, tvCardId, pack.id)).execute()
        } else {
            TvPacksDi.connectTVPackUseCase(PageRequest(connectionId, tvCardId, pack.id)).execute()
        }
        produceAsync {
            when(enableR) {
                is Success -> copy(tvPacksState = tvPacksState.map {
                        if (it.pack.id == pack.id) TVPackItem(
                            pack, UiState.Success(!value)
                        ) else it
                    },
                    connectedTVPackIds = if (value){
                        connectedTVPackIds.filter { it != pack.id }
                    } else {
                        if(pack.id !in connectedTVPackIds) {
                           connectedTVPackIds + pack.id
                        } else connectedTVPackIds
                    }, )
                is Failure -> copy(
                    tvPacksState = tvPacksState.map {
                        // On failure the item goes back to its previous flag, and the message
                        // stays in tvPackConnectError until onResetTVPackConnectError clears it.
                        if (it.pack.id == pack.id) TVPackItem(
                            pack, UiState.Success(value)
                        ) else it
                    },
                    tvPackConnectError = enableR.message
                )
            }
        }
    }

    override fun onInitProducers() {
        super.onInitProducers()
        // Loading starts as soon as the base class has set up its producers.
        onRefresh()
    }

    fun onUpdateConnectionDetails() = viewModelScope.launch(Dispatchers.Default) {
        // The returned result is discarded here; the call only runs the use case for the current
        // connectionId.
        ConnectionDetailsDi.getConnectionDetailsByIdUseCase(state.value.connectionId).execute()
    }

    fun onRefresh() {
        produce {
            // The fetch starts with the ids of the state being copied, and this block returns
            // Loading at once; the coroutine's later produceAsync replaces it with the result.
            getTVPacksAvailableAsync(this.connectionId, this.connectedTVPackIds)
            copy(tvPacksState = UiListState.Loading())
        }
    }

    fun onCheckedTVPackChange(item: TVPackItem) {
        produce {
            // Toggles are ignored while the list is not loaded, or while this pack's own request
            // is still running, because its flag is then Loading rather than Success.
            if (tvPacksState.isSuccess && item.isConnected.isSuccess()) {
                enableDisableTVPackAsync(
                    this.connectionId,
                    this.tvCardId,
                    item.pack,
                    value = item.isConnected.extract()
                )
                copy(
                    tvPacksState = tvPacksState.map {
                        if (it.pack.id == item.pack.id) TVPackItem(
                            item.pack, UiState.Loading()
                        ) else it
                    },
                )
            } else this
        }
    }

    fun onResetUiState() {
        produce {
            copy(tvPacksState = UiListState.NotRequested())
        }
    }

    fun onResetTVPackConnectError() {
        produce {
            copy(tvPackConnectError = null)
        }
    }

}
