package connection.detail.di

import ru.telvotia.esys.shared.connection.detail.data.repo.ZaltarexRepoImpl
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
        // These mappers belong to this repository only. TvPacksDi builds an equal but separate
        // pack-mapper chain.
        ZaltarexRepoImpl(
            networkClient = Components.client,
            tvDisplayPacksDtoMapper = TvDisplayPacksDtoMapperImpl(
                mapper = TvDisplayPackDtoMapperImpl(
                    tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                        formatter = TariffAttributeDateFormatter()
                    )
                )
            ),
            tvDisplayChannelsDtoMapper = TvDisplayChannelsDtoMapperImpl(
                mapper = TvDisplayChannelDtoMapperImpl()
            ),
            connectionResultDtoMapper = ConnectionResultDtoMapperImpl()
        )
    }

    /**
     * SYNCHRONIZED keeps one instance even when first read from several threads.
     */
    val getZaltarexPacksAvailableUseCase: GetZaltarexPacksAvailableUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetZaltarexPacksAvailableUseCaseImpl(zaltarexRepo)
    }

    val getZaltarexChannelsByPackIdUseCase: GetZaltarexChannelsByPackIdUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetZaltarexChannelsByPackIdUseCaseImpl(
            repo = zaltarexRepo,
        )
    }

    val connectZaltarexPackUseCase: ConnectZaltarexPackUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConnectZaltarexPackUseCaseImpl(
            repo = zaltarexRepo
        )
    }

}
