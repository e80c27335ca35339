/*
 * Returns a lambda that reads the view model's state on each call, yielding null while the state
 * is null.
 */
package ru.telvotia.esys.android.auth.loginPassword

internal fun LoginMessageProvider(
    withData: Boolean?,
    viewModel: AuthLoginPasswordViewModel
) = {

    viewModel.state.value?.tryExtractMessage(withData)

}
