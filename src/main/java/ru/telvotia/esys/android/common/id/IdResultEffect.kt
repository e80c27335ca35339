/*
 * Delivers results posted through the composition's IdResultSender to a composable, one time per
 * result id.
 */
package ru.telvotia.esys.android.common.id

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Composable
fun <T> IdResultEffect(vararg keys: Any, resultId: Int, effect: (T?) -> Unit) {
    val sender = LocalIdResultSender.current
    LaunchedEffect(*keys, sender, resultId) {
        // Reading the state map inside snapshotFlow emits again whenever the entry changes; absent
        // entries are null and skipped.
        snapshotFlow { sender.results[resultId] }
            .filterNotNull()
            .map { it.data }
            .collect { data ->
                @Suppress("UNCHECKED_CAST")
                effect(data as T)
                // A result is delivered only once
                sender.results.remove(resultId)
            }
    }
}
