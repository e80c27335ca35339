/*
 * A full-screen editor for statement text: it opens with the given text, puts the cursor at its
 * end and focuses the field, then the check icon in the top bar sends the edited text back through
 * LocalIdResultSender under textResultId and navigates up. The text field and the confirm delegate
 * share one remembered textState, so whatever the user typed is what gets sent.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController

/**
 * The text parameter only seeds the field, while textResultId is the key the receiver uses to pick
 * up the edited string.
 */
class EditStatementTextScreen(
    override val id: Int,
    private val textResultId: Int,
    private val text: String
) : BaseScreen() {

    override val logTag = "EDIT_STATEMENT_TEXT"

    /**
     * The union covers both the keyboard and the status and navigation bars.
     */
    @Composable
    override fun getWindowsInsets() = WindowInsets.ime.union(WindowInsets.systemBars)

    @Composable
    override fun Content() {
        val navController = LocalNavController.current
        val resultSender = LocalIdResultSender.current
        // A collapsed TextRange at text.length places the cursor after the last character, e.g.
        // "abc" gives cursor position 3. Because of remember, the constructor text is read only on
        // first composition, and later edits survive recomposition.
        val textState = remember {
            mutableStateOf(
                TextFieldValue(
                    text = text,
                    selection = TextRange(text.length)
                )
            )
        }
        val textFocusRequester = remember { FocusRequester() }
        // With Unit as the key, the effect runs once on entering composition, after the
        // focusRequester modifier below is attached, so the field gains focus and the keyboard can
        // open without a tap.
        LaunchedEffect(Unit) {
            textFocusRequester.requestFocus()
        }

        Column(
            modifier = AppModifiers.maxSize.statefulBackground(
                AppColors.surface
            )
        ) {
            CommonTopAppBar(
                header = getString(R.string.text_statement),
                modifier = AppModifiers.maxWidth
            ) {
                ClickableIcon(
                    resId = R.drawable.ic_check,
                    delegate = remember {
                        // The remembered delegate reads textState.value only when clicked, so it
                        // sends the current text, not the text present when it was created.
                        object : ClickableDelegate {

                            override val clickable = true

                            override fun onClick() {
                                // The result is sent first, then the screen is popped.
                                resultSender.sendResult(textResultId, textState.value.text)
                                navController.navigateUp()
                            }
                        }
                    }
                )
            }

            // onValueChange stores the whole TextFieldValue, keeping cursor and selection in step
            // with the text. Without this write the field would not change when typed into.
            BasicTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = AppModifiers.maxSize
                    .statefulBackground(AppColors.surface)
                    .then(AppModifiers.paddingAll16dp)
                    .focusRequester(textFocusRequester),
                textStyle = AppTypography.regular16.copy(
                    color = AppColors.onSurface()
                ),
                cursorBrush = AppDefaults.cursorBrush.value
            )
        }
    }
}
