/*
 * Creates a separate error message state on each call, starting as null for no error; the date
 * delegates treat any non-null message as an error.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ValidationErrorStateProvider : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf<String?>(null, structuralEqualityPolicy())
}
