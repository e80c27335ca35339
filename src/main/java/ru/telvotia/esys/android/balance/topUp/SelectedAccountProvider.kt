/*
 * Returns a lambda that reads the view model's selected account at each call.
 */
package ru.telvotia.esys.android.balance.topUp

@Suppress("FunctionName")
private fun SelectedAccountProvider(
	viewModel: CommonBalanceTopUpViewModel
) = {
	viewModel.state.value.selectedAccount
}
