@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.android.common.id

import androidx.compose.runtime.Composable

/**
 * The form the screens call: the result id first, then the keys, then the handler of the result.
 */
@kotlin.internal.LowPriorityInOverloadResolution
@Composable
fun <T> IdResultEffect(resultId: Int, vararg keys: Any, onResult: (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    IdResultEffect<T>(*keys, resultId = resultId) { onResult(it as T) }
}
