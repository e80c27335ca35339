/*
 * Adapts a plain dismiss callback into a rounded button that is never loading, is always enabled
 * and clickable, and calls the callback on every click.
 */
package ru.telvotia.esys.android.user.passport.edit

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class DismissButtonDelegate(
    private val onDismiss: () -> Unit,
) : RoundedButtonDelegate {
    override val loading: Boolean
        get() = false
    override val enabled: Boolean
        get() = true
    override val clickable: Boolean
        get() = true

    override fun onClick() {
        onDismiss()
    }
}
