/*
 * Turns the source's remaining seconds into an endless stream for the collector, which stops only
 * when the collecting coroutine is cancelled. While no time remains, nothing is emitted and the
 * source is read again once a second.
 */
package app.auth2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PollingTimerFlow(private val source: SmsCodeTimeLeft) {
    suspend operator fun invoke(collector: FlowCollector<Long>) {
        while (true) {
            var remaining = source.remainingSeconds()
            if (remaining > 0L) {
                // Count down every half second, then report zero once the timer runs out
                while (remaining > 0L) {
                    collector.emit(remaining)
                    delay(500)
                    remaining = source.remainingSeconds()
                }
                collector.emit(0L)
            } else {
                delay(1000)
            }
        }
    }
}
