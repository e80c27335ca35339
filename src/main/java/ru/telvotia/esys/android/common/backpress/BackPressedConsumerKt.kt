/*
 * Wraps two lambdas in a BackPressedConsumer that is kept across recompositions until any key
 * changes.
 */
package ru.telvotia.esys.android.common.backpress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberBackPressedConsumer(
    vararg keys: Any?,
    canBackPress: () -> Boolean,
    onBackPress: () -> Boolean,
) = remember(*keys) {
    // The lambdas are captured once, so new ones take effect only after a key changes.
    object : BackPressedConsumer {
        override fun canBackPress(): Boolean = canBackPress.invoke()
        override fun onBackPressed(): Boolean = onBackPress()
    }
}
