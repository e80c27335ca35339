/*
 * Delivers a Period result posted under resultId to effect: a launched effect watches the current
 * sender's results map, runs effect on each pending entry, then removes that entry.
 */
package ru.telvotia.esys.android.date.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.date.picker.period.Period

@Composable
inline fun DatePickerEffect(
    vararg keys: Any?,
    resultId: Int,
    crossinline effect: (data: Period) -> Unit
) {
    val effectKeys = arrayOf(*keys, resultId)
    val resultSender = LocalIdResultSender.current

    // Restart whenever the caller's keys, the sender or the result id change
    LaunchedEffect(keys = arrayOf(*effectKeys, resultSender, resultId)) {
        // A null entry means no result is pending, so it is filtered out.
        snapshotFlow { resultSender.results[resultId] }
            .filterNotNull()
            .map { it.data as Period }
            .collect {
                effect(it)
                // Removing the entry after effect keeps it from being delivered again when the
                // effect restarts.
                resultSender.results.remove(resultId)
            }
    }
}
