/*
 * Holds singletons for the connection-details feature. The repository and both use cases are built
 * on first read by calling ComponentProvider with a fixed number and casting the result. A cast to
 * the wrong type fails with ClassCastException at that first read. optionMiniDtoMapper is built
 * eagerly instead, when the object is first initialized.
 */
package connection.detail.di

import app.channels.ConnectionRepository as ConnectionDetailsRepo
import app.di2.ComponentProvider
import app.paging.flow.ConnectionDetailsUseCase
import app.paging.flow.ConnectionStateHolder
import connection.detail.di.ConnectionDetailsMappers as TariffMapperDi
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetConnectionDetailsByIdUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.ObserveConnectionDetailsUseCase

object ConnectionDetailsDi {

    /**
     * Built when the object initializes, not lazily; it reads tariffIxlaVioDetailsMapper from
     * ConnectionDetailsMappers at that moment.
     */
    val optionMiniDtoMapper = OptionMiniDtoMapper(
        OptionTitleMapper(),
        tariffIxlaVioDetailsMapper = TariffMapperDi.tariffIxlaVioDetailsMapper
    )

    /** The connection's tariff mapper that ComponentProvider(14) hands to the repository. */
    @JvmField val tariffIxlaVioDetailsMapper = TariffMapperDi.connectionTariffMapper

    val connectionDetailsRepo: ConnectionDetailsRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Each nested TariffIxlaVioDetailsMapper, TariffCharSplitter and formatter is a
        // separate instance. Nothing inside this graph is shared between branches.
        ComponentProvider(14)() as ConnectionDetailsRepo
    }

    val observeConnectionDetailsUseCase: ObserveConnectionDetailsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ObserveConnectionDetailsUseCase(ComponentProvider(15)() as ConnectionStateHolder)
    }

    /**
     * PUBLICATION mode lets the initializer run more than once under concurrent first reads, but
     * only the first stored value is ever returned.
     */
    val getConnectionDetailsByIdUseCase: GetConnectionDetailsByIdUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GetConnectionDetailsByIdUseCase(ComponentProvider(16)() as ConnectionDetailsUseCase)
    }

}
