package app.evreza

import ru.telvotia.esys.shared.evreZa.domain.repository.EvreZaRepo
import ru.telvotia.esys.shared.evreZa.domain.useCases.CheckEvreZaDateUseCase
import ru.telvotia.esys.shared.evreZa.domain.useCases.SetLastEvreZaDateUseCase

internal object EvreZaDelegates {
    /**
     * Each delegate is created once, on first read, under a lock. Threads reading it for the first
     * time at the same moment get the same instance.
     */
    val evreZaRepo: EvreZaRepo by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getEvreZaRepository()
        }
    val checkEvreZaDateUseCase: CheckEvreZaDateUseCase by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Both use cases share the one repository instance. getNow() runs only once, when the
            // property is first read.
            getCheckEvreZaShowDateUseCase(
                evreZaRepo, getNow()
            )
        }
    val setLastEvreZaDateUseCase: SetLastEvreZaDateUseCase by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getSetLastEvreZaShowDateUseCase(
                evreZaRepo, getNow()
            )
        }
}
