/*
 * Shows the delegate's error message under a field. It expands vertically when a non-blank message
 * appears and shrinks when the message is cleared. The last non-blank text is kept in remembered
 * state, so the shrink animation still has text to show after the message turns null.
 */
package ru.telvotia.esys.android.common.field.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.text.AnimatedText

@Composable
internal fun InputWarning(
    delegate: InputWarningDelegate,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.regular12,
    color: ColorProducer = AppColors.red,
) {
    val message: String? = delegate.errorMessage
    // A blank message such as "  " counts as no warning, the same as null.
    val warningVisible: Boolean = !message.isNullOrBlank()

    // Keeps the last shown message so the text stays while the warning hides
    val lastMessage: MutableState<String> = remember { mutableStateOf(message ?: "") }
    if (warningVisible) {
        // The stored text is only written while the warning is visible. When the message becomes
        // null, the previous text stays for the exit animation.
        lastMessage.value = message.orEmpty()
    }

    AnimatedVisibility(
        visible = warningVisible,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        // The text is read through a lambda from state, so an updated message reaches the text.
        AnimatedText(
            getText = { lastMessage.value },
            style = textStyle,
            color = color,
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop4dp),
        )
    }
}
