/*
 * Lazily creates the TV-pack repository and the use cases for listing, connecting and
 * disconnecting packs. Each is taken from ComponentProvider under its own number (21–24), cast,
 * and built on first read under a lock.
 */
package connection.detail.di

import app.channels.TvPackRepository as TVPacksRepoImpl
import app.di2.ComponentProvider
import app.paging.flow.TvPacksCatalogUseCase
import app.paging.flow.TvPacksLoader
import app.paging.flow.TvPacksUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.ConnectTVPackUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.DisconnectTVPackUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetTVPacksAvailableUseCase

object TvPacksDi {

    /**
     * Built on first read under a lock. The pack-mapper chain matches ZaltarexDi's, but no
     * instance is shared.
     */
    val tvPacksRepo: TVPacksRepoImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentProvider(21)() as TVPacksRepoImpl
    }

    val getTVPacksAvailableUseCase: GetTVPacksAvailableUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Each use case wraps its own provider result (22, 23, 24), not the tvPacksRepo instance
        // above.
        GetTVPacksAvailableUseCase(ComponentProvider(22)() as TvPacksLoader)
    }

    val connectTVPackUseCase: ConnectTVPackUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConnectTVPackUseCase(ComponentProvider(23)() as TvPacksUseCase)
    }

    val disconnectTVPackUseCase: DisconnectTVPackUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DisconnectTVPackUseCase(ComponentProvider(24)() as TvPacksCatalogUseCase)
    }

}
