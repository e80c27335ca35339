package ru.telvotia.esys.shared.evreZa.domain.useCases

import app.balance2.EvreZaCheck
import app.balance2.EvreZaGateway
import app.balance2.EvreZaHandler
import app.balance2.EvreZaSchedule

// The low-balance reminder ("EvreZa") use cases over the holders ProviderFactory builds.

/** Whether the reminder for the account's payment date (epoch millis) is due today. */
class CheckEvreZaDateUseCase(val holder: EvreZaHandler) {
    suspend operator fun invoke(paymentDate: Long, accountId: Long) = EvreZaCheck(paymentDate, holder, accountId)()
}

/** Stores the day (epoch millis) the reminder was last shown for the account. */
class SetLastEvreZaDateUseCase(val holder: EvreZaGateway) {
    suspend operator fun invoke(date: Long, accountId: Long) = EvreZaSchedule(holder, date, accountId)()
}
