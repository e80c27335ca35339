/*
 * Provides a click delegate that flips a contentVisible flag on each click and is clickable only
 * while enabled. Two factories remember it: one keeps the flag in saveable state here, the other
 * reads and writes it through caller callbacks.
 */
package ru.telvotia.esys.android.common.image

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

interface VisibilityIconDelegate : ClickableDelegate {
    val enabled: Boolean

    var contentVisible: Boolean

    /**
     * The flip goes through the setter, so the new value reaches whichever storage the factory
     * chose.
     */
    override fun onClick() {
        contentVisible = !contentVisible
    }

    override val clickable: Boolean get() = enabled
}

@Composable
fun rememberVisibilityIconDelegate(
    vararg keys: Any?,
    isEnabled: () -> Boolean = { true },
): VisibilityIconDelegate {
    // Visibility survives recomposition and saved-state restoration
    val contentVisibleState = rememberSaveable { mutableStateOf(false) }
    // contentVisibleState is the same object across recompositions, so only a change in keys
    // rebuilds the delegate. The isEnabled lambda is captured at that point.
    return remember(*keys, contentVisibleState) {
        object : VisibilityIconDelegate {

            override val enabled: Boolean
                get() = isEnabled()

            override var contentVisible: Boolean
                get() = contentVisibleState.value
                set(value) { contentVisibleState.value = value }
        }
    }
}

@Composable
fun rememberVisibilityIconDelegate(
    keys: Array<out Any?> = emptyArray(),
    getContentVisible: () -> Boolean,
    onContentVisibilityChanged: (Boolean) -> Unit,
    isEnabled: () -> Boolean = { true },
): VisibilityIconDelegate =
    remember(*keys) {
        // Holds no state of its own. With the default empty keys, the first getter, callback and
        // isEnabled lambdas are kept for the life of the composition.
        object : VisibilityIconDelegate {

            override val enabled: Boolean get() = isEnabled()

            override var contentVisible: Boolean
                get() = getContentVisible()
                set(value) { onContentVisibilityChanged(value) }
        }
    }
