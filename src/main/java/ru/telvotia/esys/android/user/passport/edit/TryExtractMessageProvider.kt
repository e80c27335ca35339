/*
 * On each call, reads the current state's message and passes withData through. It yields null when
 * the view model has no state.
 */
package ru.telvotia.esys.android.user.passport.edit

internal class TryExtractMessageProvider(
    private val withData: Boolean?,
    private val viewModel: UserPassportEditViewModel,
) : () -> Any? {
    override fun invoke(): Any? = viewModel.state.value?.tryExtractMessage(withData)
}
