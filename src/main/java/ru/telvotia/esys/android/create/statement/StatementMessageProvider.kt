/*
 * On each call, returns the message extracted from the view model's current UI state, or null when
 * uiState is null.
 */
package ru.telvotia.esys.android.create.statement

class StatementMessageProvider(
    private val withData: Boolean?,
    private val viewModel: CreateStatementScreenViewModel,
) : () -> String? {

    override fun invoke(): String? {
        return (viewModel.state.value as CreateStatementState).uiState?.tryExtractMessage(withData)
    }
}
