/*
 * Reads the current error message from the view model's state; null means no error.
 */
package ru.telvotia.esys.android.home

class ErrorMessageProvider(private val viewModel: HomeViewModel) : () -> String? {

    override fun invoke(): String? {
        return viewModel.state.value.errorMessage
    }
}
