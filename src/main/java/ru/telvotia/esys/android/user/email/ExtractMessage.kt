/*
 * Returns the current e-mail change state's message for withData, or null when that state is null.
 */
package ru.telvotia.esys.android.user.email

class ExtractMessage(
    private val withData: Boolean?,
    private val viewModel: UserEmailViewModel
) : () -> String? {
    override fun invoke(): String? =
        viewModel.state.value.emailChangeState?.tryExtractMessage(withData)
}
