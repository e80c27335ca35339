/*
 * Always-clickable delegate whose click sets the shared sheet state to false, which makes the
 * sheet animate closed.
 */
package ru.telvotia.esys.android.office

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

class SheetClickableDelegate(private val state: MutableState<Boolean?>) : ClickableDelegate {
    override val clickable: Boolean
        get() = true

    override fun onClick() {
        state.value = false
    }
}
