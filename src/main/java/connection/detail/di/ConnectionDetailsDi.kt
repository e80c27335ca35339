package connection.detail.di

import ru.telvotia.esys.shared.connection.detail.domain.repository.ConnectionDetailsRepo
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetConnectionDetailsByIdUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.ObserveConnectionDetailsUseCase

/**
 * Process-wide holders for the connection-details feature. Each lazy value is built once, on first
 * read.
 */
object ConnectionDetailsDi {

    /**
     * Created eagerly when the object initializes. It is shared with the recommended-tariffs
     * mapper below.
     */
    val optionMiniDtoMapper = OptionMiniDtoMapper(
        OptionTitleMapper(),
        tariffIxlaVioDetailsMapper = TariffMapperDi.tariffIxlaVioDetailsMapper
    )

    /**
     * SYNCHRONIZED means concurrent first reads get one repository, which both use cases below
     * hold.
     */
    val connectionDetailsRepo: ConnectionDetailsRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Each nested TariffIxlaVioDetailsMapper, TariffCharSplitter and formatter is a
        // separate instance. Nothing inside this graph is shared between branches.
        ConnectionDetailsRepoImpl(
            client = Components.client,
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
            speedsDtoMapper = SpeedsDtoMapper(),
            recommendedTariffsDtoMapper = RecommendedTariffsDtoMapper(
                optionMiniDtoMapper = optionMiniDtoMapper
            )
        )
    }

    val observeConnectionDetailsUseCase: ObserveConnectionDetailsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ObserveConnectionDetailsUseCaseImpl(connectionDetailsRepo)
    }

    /**
     * PUBLICATION lets concurrent first reads each build a use case, and only the first stored one
     * is kept. The repository it wraps is still created once.
     */
    val getConnectionDetailsByIdUseCase: GetConnectionDetailsByIdUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GetConnectionDetailsByIdUseCaseImpl(connectionDetailsRepo)
    }

}
