/*
 * Lazily creates the tariff repository and four tariff use cases. Each is taken from
 * ComponentProvider under its own number (25–29) and cast to the expected type. Every holder
 * initializes under a lock on first read. None of the use cases shown is built from
 * tariffDetailsRepo; each wraps a separate provider result.
 */
package connection.detail.di

import app.channels.TariffRepository
import app.channels.TariffRepository as TariffDetailsRepo
import app.di2.ComponentProvider
import app.paging.flow.TariffDetailsLoader
import app.paging.flow.TariffDetailsObserver
import app.paging.flow.TariffDetailsRefresher
import app.paging.flow.TariffDetailsUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.ChangeTariffUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetRecommendedTariffsUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetTariffSpeedsUseCase
import ru.telvotia.esys.shared.connection.detail.domain.useCases.GetTariffsUseCase

object TariffDetailsDi {

    /**
     * The member is internal, so its JVM getter name would be mangled; JvmName fixes it as
     * getTariffDetailsRepo for Java callers.
     */
    @get:JvmName("getTariffDetailsRepo") internal val tariffDetailsRepo: TariffDetailsRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentProvider(25)() as TariffRepository
    }

    val getTariffSpeedsUseCase: GetTariffSpeedsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // A provider result of another type throws ClassCastException here on first read, and the
        // holder stays uninitialized for the next attempt.
        GetTariffSpeedsUseCase(ComponentProvider(26)() as TariffDetailsObserver)
    }

    val getTariffsUseCase: GetTariffsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetTariffsUseCase(ComponentProvider(27)() as TariffDetailsRefresher)
    }

    val getRecommendedTariffsUseCase: GetRecommendedTariffsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetRecommendedTariffsUseCase(ComponentProvider(28)() as TariffDetailsLoader)
    }

    val changeTariffUseCase: ChangeTariffUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChangeTariffUseCase(ComponentProvider(29)() as TariffDetailsUseCase)
    }

}
