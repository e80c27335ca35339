/*
 * Runs a suspend callback whenever the value read by getValue becomes a different object, and
 * restarts that observation whenever any of the keys change.
 */
package ru.telvotia.esys.android.common.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder

@Composable
fun <T> ReferentialObservedEffect(
    vararg keys: Any?,
    getValue: () -> T,
    callback: suspend CoroutineScope.(T) -> Unit
) {
    LaunchedEffect(*keys) {
        // Wrapping each value in ReferentialHolder makes equality mean same reference, so a new
        // but equal object still reaches the callback.
        snapshotFlow { ReferentialHolder(getValue()) }
            .distinctUntilChanged()
            .collect { holder -> callback(holder.data) }
    }
}
