/*
 * Wraps a plain callback as a RoundedButtonDelegate that is always clickable and enabled and never
 * loading, and runs the callback on each click.
 */
package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class FileInfoDialogButtonDelegate(
    private val onClickAction: () -> Unit
) : RoundedButtonDelegate {
    override val clickable = true
    override val loading = false
    override val enabled = true

    override fun onClick() = onClickAction.invoke()
}
