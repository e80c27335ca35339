/*
 * Reads the current payment state's message on each call, passing withData; returns null without a
 * payment state.
 */
package ru.telvotia.esys.android.balance.topUp

private class MessageExtractor(
    private val withData: Boolean?,
    private val viewModel: CommonBalanceTopUpViewModel,
) : () -> String? {
    override fun invoke(): String? = viewModel.state.value.paymentState?.tryExtractMessage(withData)
}
