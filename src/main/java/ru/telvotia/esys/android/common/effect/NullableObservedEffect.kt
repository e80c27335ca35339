/*
 * Runs a suspending callback for each distinct non-null value that getValue reads from Compose
 * snapshot state. Reads go through snapshotFlow and distinctUntilChanged, and each new value
 * replaces the callback job that was running before it.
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
fun <T> NullableObservedEffect(
    vararg keys: Any,
    getValue: () -> T?,
    callback: suspend CoroutineScope.(T) -> Unit
) {
    LaunchedEffect(*keys) {
        // Starting from a placeholder job lets the first emission call cancel without a null
        // check.
        var job: Job = AppDefaults.canceledJob

        // Each new value cancels the previous callback; null values only cancel it
        snapshotFlow { getValue() }
            .distinctUntilChanged()
            .collect {
                job.cancel()

                if (it != null)
                    // The callback is launched in the effect's scope, so a key change or leaving
                    // composition also cancels it.
                    job = launch { callback.invoke(this, it) }
            }
    }
}
