/*
 * Creates a fresh nullable date state that starts as null, meaning unset, and notifies readers
 * only on structural change.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object DatePeriodStateProvider : () -> MutableState<Long?> {
    override fun invoke(): MutableState<Long?> = mutableStateOf<Long?>(null, structuralEqualityPolicy())
}
