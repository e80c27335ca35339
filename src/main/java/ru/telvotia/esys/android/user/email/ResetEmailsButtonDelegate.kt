/*
 * Button delegate that is always enabled and clickable and never loading. A click asks the given
 * view model to reset its emails state.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class ResetEmailsButtonDelegate(
    private val viewModel: UserEmailViewModel
) : RoundedButtonDelegate {

    override val enabled: Boolean get() = true
    override val clickable: Boolean get() = true
    override val loading: Boolean get() = false

    override fun onClick() {
        viewModel.onResetEmailsState()
    }
}
