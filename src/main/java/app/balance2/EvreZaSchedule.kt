/*
 * Writes a LastEvreZaWriter built from startTime and endTime through the realm reached from the
 * evreZaRepo service of dataSource.
 */
package app.balance2

import app.balance.notify.LastEvreZaWriter
import app.balance2.EvreZaGateway as EvreZaUpdater

class EvreZaSchedule(
    private val dataSource: EvreZaUpdater,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend operator fun invoke() {
        val repository = dataSource.evreZaRepo
        val dto = LastEvreZaWriter(startTime, endTime)
        repository.service.realm.write(dto)
    }
}
