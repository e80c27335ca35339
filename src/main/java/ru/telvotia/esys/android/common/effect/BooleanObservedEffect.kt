/*
 * Runs a suspend callback in a child coroutine only while a Compose-observed Boolean is true. It
 * cancels that coroutine when the value turns false, and everything stops when any key changes.
 */
package ru.telvotia.esys.android.common.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults

@Composable
fun BooleanObservedEffect(
    vararg keys: Any?,
    getValue: () -> Boolean,
    callback: suspend CoroutineScope.() -> Unit
) {
    LaunchedEffect(*keys) {
        // Starting from a Job rather than null lets the first emission call cancel without a null
        // check.
        var currentJob: Job = AppDefaults.canceledJob
        snapshotFlow { getValue() }
            .distinctUntilChanged()
            .collect { isVisible ->
                currentJob.cancel()
                // Cancelling comes before this check, so a switch to false stops the running
                // callback. A later true starts a fresh callback instead of resuming the old one.
                if (!isVisible) return@collect
                currentJob = launch {
                    callback()
                }
            }
    }
}
