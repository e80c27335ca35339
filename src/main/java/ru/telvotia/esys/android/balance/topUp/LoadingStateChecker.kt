/*
 * Returns true only when the current payment state exists and is loading.
 */
package ru.telvotia.esys.android.balance.topUp

private class LoadingStateChecker(
    private val viewModel: CommonBalanceTopUpViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.state.value.paymentState?.isLoading() == true
}
