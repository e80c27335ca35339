/*
 * Observes getValue through snapshotFlow inside a LaunchedEffect keyed on keys, restarting when
 * any key changes. Every distinct emission cancels the previous callback job and launches a new
 * one, so at most one callback runs at a time.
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
fun <T> ObservedEffect(
    vararg keys: Any,
    getValue: () -> T,
    callback: suspend CoroutineScope.(T) -> Unit
) {
    LaunchedEffect(*keys) {
        // Starting from a placeholder job lets the first emission call cancel without a null
        // check.
        var job: Job = AppDefaults.canceledJob

        // Each new value cancels the previous callback before starting a new one
        snapshotFlow { getValue() }
            .distinctUntilChanged()
            .collect {
                job.cancel()
                job = launch { callback.invoke(this, it) }
            }
    }
}
