package connection.detail.di

import app.channels.TariffRepository
import ru.telvotia.esys.shared.connection.detail.domain.repository.TariffDetailsRepo
import ru.telvotia.esys.shared.connection.detail.domain.useCases.ChangeTariffUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetRecommendedTariffsUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetTariffSpeedsUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetTariffsUseCase

/**
 * Holders for tariff details. The four use cases share one TariffRepository, exposed as
 * TariffDetailsRepo.
 */
object TariffDetailsDi {

    /**
     * SYNCHRONIZED so that concurrent first reads build this repository and its large mapper graph
     * only once.
     */
    val tariffDetailsRepo: TariffDetailsRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Two TariffDtoMapper chains are built with identical wiring, one for tariffs and one for
        // recommended tariffs. They share no instances, so editing one chain's arguments leaves
        // the other unchanged. Here recommended tariffs are mapped through
        // TariffRecommendedsDtoMapper with a full TariffDtoMapper. ConnectionDetailsDi maps them
        // through optionMiniDtoMapper instead, so the two repositories use different mappers for
        // the same data.
        TariffRepository(
            client = Components.client,
            speedsDtoMapper = SpeedsDtoMapper(),
            tariffsDtoMapper = TariffsDtoMapper(
                tariffDtoMapper = TariffDtoMapper(
                    charsSplitter = TariffCharSplitter(
                        stringProvider = ResourceStringProvider.getInstance(),
                        tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                            formatter = TariffAttributeDateFormatter()
                        )
                    ),
                    optionDtoMapper = OptionDtoMapper(
                        stringProvider = ResourceStringProvider.getInstance(),
                        tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                            formatter = TariffAttributeDateFormatter(),
                        ),
                        charSplitter = TariffCharSplitter(
                            stringProvider = ResourceStringProvider.getInstance(),
                            tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                                formatter = TariffAttributeDateFormatter()
                            )
                        ),
                        infoServiceSpeedDtoMapper = InfoServiceSpeedDtoMapper(
                            tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                                formatter = TariffAttributeDateFormatter()
                            )
                        ),
                        tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                            formatter = TariffAttributeDateFormatter()
                        ),
                    )
                )
            ),
            recommendedTariffsDtoMapper = TariffRecommendedsDtoMapper(
                tariffDtoMapper = TariffDtoMapper(
                    charsSplitter = TariffCharSplitter(
                        stringProvider = ResourceStringProvider.getInstance(),
                        tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                            formatter = TariffAttributeDateFormatter(),
                        )
                    ),
                    optionDtoMapper = OptionDtoMapper(
                        stringProvider = ResourceStringProvider.getInstance(),
                        tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                            formatter = TariffAttributeDateFormatter(),
                        ),
                        charSplitter = TariffCharSplitter(
                            stringProvider = ResourceStringProvider.getInstance(),
                            tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                                formatter = TariffAttributeDateFormatter(),
                            )
                        ),
                        infoServiceSpeedDtoMapper = InfoServiceSpeedDtoMapper(
                            tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                                formatter = TariffAttributeDateFormatter()
                            )
                        ),
                        tariffIxlaVioDetailsMapper = TariffIxlaVioDetailsMapper(
                            formatter = TariffAttributeDateFormatter(),
                        ),
                    )
                )
            ),
            connectionResultDtoMapper = ConnectionResultDtoMapperImpl()
        )
    }

    /**
     * Each use case below wraps the same repository instance. Its own lazy keeps one use case per
     * holder.
     */
    val getTariffSpeedsUseCase: GetTariffSpeedsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetTariffSpeedsUseCaseImpl(tariffDetailsRepo)
    }

    val getTariffsUseCase: GetTariffsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetTariffsUseCaseImpl(tariffDetailsRepo)
    }

    val getRecommendedTariffsUseCase: GetRecommendedTariffsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetRecommendedTariffsUseCaseImpl(tariffDetailsRepo)
    }

    val changeTariffUseCase: ChangeTariffUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChangeTariffUseCaseImpl(tariffDetailsRepo)
    }

}
