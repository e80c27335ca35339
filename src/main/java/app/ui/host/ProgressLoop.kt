/*
 * Blinks a progress value between full and empty every 500 ms until it is cancelled, then leaves
 * it at zero.
 */
package app.ui.host

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class ProgressLoop(
    private val previousJob: Job?,
    private val state: ProgressState
) {
    suspend fun run() {
        // The previous loop is cancelled and awaited first so that two loops never write the same
        // state at once.
        previousJob?.cancelAndJoin()
        try {
            while (true) {
                state.progress.floatValue = 1.0f
                delay(500L)
                state.progress.floatValue = 0.0f
                delay(500L)
            }
        } catch (e: Throwable) {
            state.progress.floatValue = 0.0f
            throw e
        }
    }
}
