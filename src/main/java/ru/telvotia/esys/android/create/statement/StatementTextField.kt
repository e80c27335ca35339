/*
 * Shows the entered statement text in the on-surface colour or, while the text is empty, the
 * request hint in the outline colour. Both branches use the same regular 16 style and full width,
 * so switching between them keeps the text looking aligned.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString

/**
 * Content of the statement text container: the entered text, or a hint while it is empty.
 */
@Composable
internal fun StatementTextField(
    viewModel: CreateStatementScreenViewModel
) {
    // StatefulText gets a lambda instead of the string, so it reads the current text itself. This
    // check only picks which of the two branches to show.
    if (viewModel.state.value.statementText.isNotEmpty()) {
        StatefulText(
            { viewModel.state.value.statementText },
            AppTypography.regular16,
            AppColors.onSurface,
            AppModifiers.maxWidth
        )
    } else {
        BasicText(
            text = getString(R.string.enter_text_of_request),
            modifier = AppModifiers.maxWidth,
            style = AppTypography.regular16,
            color = AppColors.outline
        )
    }
}
