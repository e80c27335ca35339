/*
 * Makes the statement container always clickable. Each click navigates with a new
 * EditTextScreenNavigation, which reads the statement text from the view model when it builds the
 * screen, not when the click happens.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.core.navigation.NavController

internal class TextFieldClickableDelegate(
    private val navController: NavController,
    private val textResultId: Int,
    private val viewModel: CreateStatementScreenViewModel
) : ClickableDelegate {

    override val clickable: Boolean
        get() = true

    override fun onClick() {
        navController.navigate(
            EditTextScreenNavigation(textResultId, viewModel)
        )
    }
}
