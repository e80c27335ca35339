/*
 * Lazily creates the Zaltarex channel repository and three pack and channel use cases from
 * ComponentProvider numbers 17 to 20. Each holder initializes once, under a lock, on its first
 * read.
 */
package connection.detail.di

import app.channels.ChannelRepository as ZaltarexRepoImpl
import app.di2.ComponentProvider
import app.pagecache.ZaltarexFeedInteractor
import app.pagecache.ZaltarexPlayerInteractor
import app.pagecache.ZaltarexStatsInteractor
import ru.telvotia.esys.shared.connection.detail.domain.useCases.zaltarex.ConnectZaltarexPackUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.zaltarex.GetZaltarexChannelsByPackIdUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.zaltarex.GetZaltarexPacksAvailableUseCase

/**
 * Holders for the Zaltarex feature. All three use cases share the single repository below.
 */
object ZaltarexDi {

    /**
     * Typed as ZaltarexRepoImpl rather than an interface, so readers see its implementation
     * members.
     */
    val zaltarexRepo: ZaltarexRepoImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The cast throws ClassCastException on first read if provider 17 yields another type; a
        // lazy holder that throws is retried on the next read.
        ComponentProvider(17)() as ZaltarexRepoImpl
    }

    val getZaltarexPacksAvailableUseCase: GetZaltarexPacksAvailableUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built from provider 18 cast to ZaltarexStatsInteractor, not from zaltarexRepo.
        GetZaltarexPacksAvailableUseCase(ComponentProvider(18)() as ZaltarexStatsInteractor)
    }

    val getZaltarexChannelsByPackIdUseCase: GetZaltarexChannelsByPackIdUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built from provider 19 cast to ZaltarexPlayerInteractor.
        GetZaltarexChannelsByPackIdUseCase(ComponentProvider(19)() as ZaltarexPlayerInteractor)
    }

    val connectZaltarexPackUseCase: ConnectZaltarexPackUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built from provider 20 cast to ZaltarexFeedInteractor.
        ConnectZaltarexPackUseCase(ComponentProvider(20)() as ZaltarexFeedInteractor)
    }

}
