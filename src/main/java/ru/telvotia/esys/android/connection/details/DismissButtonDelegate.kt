/*
 * Button delegate with fixed flags: it can always be clicked, is always enabled and never shows
 * loading. A click only runs the dismiss action given at construction.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class DismissButtonDelegate(
    private val dismissAction: () -> Unit
) : RoundedButtonDelegate {
    override val clickable: Boolean get() = true
    override val enabled: Boolean get() = true
    override val loading: Boolean get() = false

    override fun onClick() {
        dismissAction.invoke()
    }
}
