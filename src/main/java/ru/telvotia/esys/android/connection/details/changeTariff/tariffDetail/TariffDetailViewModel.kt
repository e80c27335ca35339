/*
 * Loads the channel list for a chosen pack. onShowChannels stores the pack and marks channels as
 * Loading in a reducer step, then starts a coroutine that fetches that pack's channels. The result
 * is written back under the reducer's mutex, and only if that pack is still the current one, so a
 * slow reply for an earlier pack cannot overwrite a later choice.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.lifecycle.viewModelScope
import connection.detail.di.ZaltarexDi
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexChannelItem
import ru.telvotia.esys.android.core.utils.toUiListState
import zaltarex.dto2.ZaltarexPack

class TariffDetailViewModel(
    state: UdfViewModelData<TariffDetailState>
) : UdfViewModel<TariffDetailState>(state) {

    /**
     * The use case runs outside the lock, so several fetches can be in flight at once, and the
     * packId check decides which result is kept.
     */
    private fun getZaltarexChannelsAsync(packId: Long) = viewModelScope.launch {
        val channels = ZaltarexDi.getZaltarexChannelsByPackIdUseCase(packId).execute()
        val reducer = udfReducer
        reducer.mutex.withLock {
            if (reducer.stateFlow.value.currentPack?.packId != packId) return@withLock
            reducer.stateFlow.emit(
                reducer.stateFlow.value.copy(
                    zaltarexCurrentChannels = channels.toUiListState<zaltarex.dto2.ZaltarexChannel>().mapList {
                        // Каналы разбиваются на группы по 8, а каждая группа - на строки по 3 канала
                        it.chunked(8).map { chunk ->
                            chunk.chunked(3).mapNotNull { line ->
                                if (line.isNotEmpty()) {
                                    val firstLine = line.first()
                                    val secondLine = line.getOrNull(1)
                                    val thirdLine = line.getOrNull(2)

                                    ZaltarexChannelItem(firstLine, secondLine, thirdLine)
                                } else {
                                    null
                                }
                            }
                        }.flatten()
                    }
                )
            )
        }
    }

    fun onShowChannels(pack: ZaltarexPack) {
        udfReducer.produce { state ->
            pack.packId?.let { getZaltarexChannelsAsync(it) }
            state.copy(zaltarexCurrentChannels = UiListState.Loading(), currentPack = pack)
        }
    }
}
