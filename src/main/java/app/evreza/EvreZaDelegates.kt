/*
 * Builds three objects lazily from ProviderFactory results: the ServiceHolder repository, imported
 * as EvreZaRepo, and the two date use cases, each wrapping a cast provider result. Each object is
 * created once, on first access, under a lock; if creation or its cast throws, the next access
 * tries again.
 */
package app.evreza

import app.auth.di.ProviderFactory
import app.balance2.EvreZaGateway
import app.balance2.EvreZaHandler
import app.holder.ServiceHolder as EvreZaRepo
import ru.telvotia.esys.shared.evreZa.domain.useCases.CheckEvreZaDateUseCase
import ru.telvotia.esys.shared.evreZa.domain.useCases.SetLastEvreZaDateUseCase

internal object EvreZaDelegates {
    val evreZaRepo: EvreZaRepo by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ProviderFactory(15)() as EvreZaRepo
        }
    val checkEvreZaDateUseCase: CheckEvreZaDateUseCase by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Both use cases share the one repository instance.
            CheckEvreZaDateUseCase(ProviderFactory(17)() as EvreZaHandler)
        }
    val setLastEvreZaDateUseCase: SetLastEvreZaDateUseCase by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SetLastEvreZaDateUseCase(ProviderFactory(16)() as EvreZaGateway)
        }
}
