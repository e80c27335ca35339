/*
 * Decides whether a notification is due for one account. The target date from timestamp must be at
 * most four days ahead, and past dates count too. The account's stored LastEvreZaDbDto must also
 * be missing or dated before toMillis of today.
 */
package app.balance2

import dateutil.dateOf
import dateutil.toMillis
import dateutil.today
import java.time.temporal.ChronoUnit
import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto

class EvreZaCheck(
    private val timestamp: Long,
    private val dataSource: EvreZaHandler,
    private val accountId: Long
) {
    suspend operator fun invoke(): Boolean {
        val currentDate = today()
        val targetDate = dateOf(timestamp)
        val daysUntilTarget = currentDate.until(targetDate, ChronoUnit.DAYS)

        // Only due when the target date is at most four days away and no later notification is stored
        return if (daysUntilTarget <= 4L) {
            val repo = dataSource.evreZaRepo
            val queries = repo.service
            val query = queries.realm.query(
                LastEvreZaDbDto::class,
                "accountId = $0", accountId
            )
            // When no record is stored, dto is null and the check returns true.
            val dto = query.first().find()
            val lastTimestamp = dto?.date
            lastTimestamp == null || lastTimestamp < toMillis(currentDate)
        } else {
            false
        }
    }
}
