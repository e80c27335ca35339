/*
 * Builds the text editor screen for a given index, passing on the result id and the statement text
 * that the view model holds at the moment it is invoked.
 */
package ru.telvotia.esys.android.create.statement

internal class EditTextScreenNavigation(
    private val textResultId: Int,
    private val viewModel: CreateStatementScreenViewModel
) : (Int) -> EditStatementTextScreen {
    override fun invoke(index: Int): EditStatementTextScreen {
        return EditStatementTextScreen(
            index,
            textResultId,
            viewModel.state.value.statementText
        )
    }
}
