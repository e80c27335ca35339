/*
 * Reports loading only when a state exists and that state is loading. A null state counts as not
 * loading.
 */
package ru.telvotia.esys.android.user.passport.edit

internal class IsLoadingProvider(
    private val viewModel: UserPassportEditViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.state.value?.isLoading() == true
}
