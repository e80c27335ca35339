/*
 * Reports whether the view model's current deleting-IP state exists and is loading; a null state
 * counts as not loading.
 */
package ru.telvotia.esys.android.connection.details

class DeletingIpLoadingCheck(
    private val viewModel: ConnectionDetailsViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.state.value.deletingIpState?.isLoading() == true
    }
}
