/*
 * Wraps two lambdas in a ClickableDelegate that is remembered until a key changes, so lambdas
 * passed on later recompositions are ignored.
 */
package ru.telvotia.esys.android.common.animation.click

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberClickableDelegate(
    vararg keys: Any?,
    isClickable: () -> Boolean = { true },
    onClick: () -> Unit,
) = remember(*keys) {
    object : ClickableDelegate {

        override fun onClick() {
            onClick.invoke()
        }

        /**
         * Re-invokes isClickable on each read, so the flag is never cached.
         */
        override val clickable: Boolean
            get() = isClickable.invoke()
    }
}
