package balancedi

import app.evreza.EvreZaDelegates

/** The low-balance reminder's use cases as the home screen calls them: by account and day (epoch millis). */
object BalanceModule {
    fun checkEvreZaUseCase(accountId: Long, date: Long) =
        EvreZaCall { EvreZaDelegates.checkEvreZaDateUseCase(date, accountId) }

    fun setLastNotificationBalanceUseCase(accountId: Long, date: Long) =
        EvreZaCall { EvreZaDelegates.setLastEvreZaDateUseCase(date, accountId) }
}

class EvreZaCall<T>(private val block: suspend () -> T) {
    suspend fun execute(): T = block()
}
