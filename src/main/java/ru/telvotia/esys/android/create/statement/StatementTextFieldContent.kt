/*
 * Wraps the statement text in an input container that spans the full width and is at least 140 dp
 * tall. A click, with a scaling effect, goes to TextFieldClickableDelegate, which opens the
 * editor. The container's error look comes from textErrorState.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.field.content.InputFieldContainer
import ru.telvotia.esys.android.core.navigation.NavController

/**
 * Clickable container with the statement text that opens the text editor screen.
 */
@Composable
internal fun StatementTextFieldContent(
    viewModel: CreateStatementScreenViewModel,
    textErrorState: MutableState<Boolean>,
    navController: NavController,
    textResultId: Int
) {
    // This is remembered with no key. It still shows a changed error flag, because the lambda
    // reads textErrorState.value each time the delegate is asked.
    val containerDelegate = remember {
        TextFieldContainerDelegate { textErrorState.value }
    }
    val modifier = AppModifiers.maxWidth
        .then(AppModifiers.paddingTop12dp)
        .heightIn(min = 140.dp)
    // It is keyed on viewModel, so a new click delegate is built only when a different view model
    // instance is passed in.
    val clickableDelegate = remember(viewModel) {
        TextFieldClickableDelegate(
            navController,
            textResultId,
            viewModel
        )
    }
    InputFieldContainer(
        containerDelegate,
        modifier.scalingClickable(clickableDelegate)
    ) {
        StatementTextField(viewModel)
    }
}
