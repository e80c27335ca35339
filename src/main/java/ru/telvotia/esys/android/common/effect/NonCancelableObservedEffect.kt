/*
 * Calls a suspending callback with each new value read from Compose snapshot state.
 */
package ru.telvotia.esys.android.common.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun <T : Any?> NonCancelableObservedEffect(
    vararg keys: Any?,
    getValue: () -> T,
    callback: suspend CoroutineScope.(T) -> Unit
) {
    LaunchedEffect(*keys) {
        // Consecutive equal reads are dropped, so the callback runs once per distinct value.
        snapshotFlow { getValue() }.distinctUntilChanged().collect { value ->
            callback(value)
        }
    }
}
