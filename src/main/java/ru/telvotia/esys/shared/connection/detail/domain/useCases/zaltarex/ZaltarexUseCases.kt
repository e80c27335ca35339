/*
 * Zaltarex use cases, each calling one repository method on its holder inside a SafeFlow.
 */
package ru.telvotia.esys.shared.connection.detail.domain.useCases.zaltarex

import app.pagecache.ZaltarexFeedInteractor
import app.pagecache.ZaltarexPlayerInteractor
import app.pagecache.ZaltarexStatsInteractor
import zaltarex.dto2.ConnectZaltarexRequest
import data.flow.SafeFlow

// The Zaltarex use cases over the holders ComponentProvider builds for ZaltarexDi.

class GetZaltarexPacksAvailableUseCase(val holder: ZaltarexStatsInteractor) {
    /**
     * Takes no arguments; it asks the repository for the available packs.
     */
    operator fun invoke() = SafeFlow { holder.repo.fetchAvailable() }
}

class GetZaltarexChannelsByPackIdUseCase(val holder: ZaltarexPlayerInteractor) {
    /**
     * Fetches the channels of the pack with this id.
     */
    operator fun invoke(packId: Long) = SafeFlow { holder.repo.fetchChannels(packId) }
}

class ConnectZaltarexPackUseCase(val holder: ZaltarexFeedInteractor) {
    /**
     * Sends the connect request through reportSource.
     */
    operator fun invoke(request: ConnectZaltarexRequest) = SafeFlow { holder.repo.reportSource(request) }
}
