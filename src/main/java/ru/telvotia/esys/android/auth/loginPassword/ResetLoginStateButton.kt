/*
 * Button delegate that is always enabled and clickable and never loading. Each click asks the view
 * model to reset the login state.
 */
package ru.telvotia.esys.android.auth.loginPassword

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal fun ResetLoginStateButton(
    viewModel: AuthLoginPasswordViewModel
) = object : RoundedButtonDelegate {
    override val loading = false
    override val clickable: Boolean = true
    override val enabled: Boolean = true
    override fun onClick() {
        viewModel.onResetLoginState()
    }
}
