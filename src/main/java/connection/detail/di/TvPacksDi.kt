package connection.detail.di

import ru.telvotia.esys.shared.connection.detail.data.repo.TVPacksRepoImpl
import ru.telvotia.esys.shared.connection.detail.domain.useCases.ConnectTVPackUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.DisconnectTVPackUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetTVPacksAvailableUseCase

/**
 * Holders for TV packs. Listing, connecting and disconnecting all go through the same repository.
 */
object TvPacksDi {

    /**
     * Built on first read under a lock. The pack-mapper chain matches ZaltarexDi's, but no
     * instance is shared.
     */
    val tvPacksRepo: TVPacksRepoImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TVPacksRepoImpl(
            client = Components.client,
            tvDisplayPacksDtoMapper = TvDisplayPacksDtoMapperImpl(
                mapper = TvDisplayPackDtoMapperImpl(
                    tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                        formatter = TariffAttributeDateFormatter()
                    )
                )
            ),
            connectionResultDtoMapper = ConnectionResultDtoMapperImpl()
        )
    }

    val getTVPacksAvailableUseCase: GetTVPacksAvailableUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetTVPacksAvailableUseCaseImpl(tvPacksRepo)
    }

    val connectTVPackUseCase: ConnectTVPackUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConnectTVPackUseCaseImpl(tvPacksRepo)
    }

    val disconnectTVPackUseCase: DisconnectTVPackUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DisconnectTVPackUseCaseImpl(tvPacksRepo)
    }

}
