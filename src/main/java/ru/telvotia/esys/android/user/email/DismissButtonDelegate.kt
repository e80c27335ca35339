/*
 * Rounded-button behaviour for a dismiss action: always clickable and enabled, never loading, and
 * a click just calls onDismiss.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class DismissButtonDelegate(private val onDismiss: () -> Unit) : RoundedButtonDelegate {

    override val clickable: Boolean get() = true
    override val enabled: Boolean get() = true
    override val loading: Boolean get() = false

    override fun onClick() {
        onDismiss()
    }
}
