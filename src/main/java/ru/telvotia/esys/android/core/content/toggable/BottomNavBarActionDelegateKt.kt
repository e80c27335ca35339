/*
 * Builds a bottom bar action delegate that is remembered across recompositions, whose selected and
 * hasNew flags call the given lambdas again on every read.
 */
package ru.telvotia.esys.android.core.content.toggable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberBottomNavBarActionDelegate(
    vararg keys: Any?,
    isSelected: () -> Boolean,
    hasNew: () -> Boolean = { false },
    onClick: () -> Unit,
): BottomNavBarActionDelegate {
    // The object is rebuilt only when keys change, so lambdas passed in later recompositions are
    // ignored until then.
    return remember(*keys) {
        object : BottomNavBarActionDelegate {
            override val clickable: Boolean = true
            override val selected: Boolean get() = isSelected()
            override val hasNew: Boolean get() = hasNew()
            override fun onClick() {
                onClick.invoke()
            }
        }
    }
}
