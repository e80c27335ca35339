/*
 * Reads whether the view model's current state asks for the dialog to be shown.
 */
package ru.telvotia.esys.android.home

class EvreZaDialogFlag(private val viewModel: HomeViewModel) : () -> Boolean {
    override fun invoke() = viewModel.state.value.showEvreZaDialog
}
