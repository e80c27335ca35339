/*
 * Lays out a password field inside a column. A container holds one row with the text input and a
 * visibility toggle, and the delegate's warning sits below it. The delegate supplies text, focus,
 * error and visibility state to each piece, so one object drives the input, the icon and the
 * warning.
 */
package ru.telvotia.esys.android.common.field.password

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.field.content.InputFieldContainer
import ru.telvotia.esys.android.common.field.content.InputWarning
import ru.telvotia.esys.android.common.field.content.TextInputFieldWithHint
import ru.telvotia.esys.android.common.image.VisibilityIcon

@Composable
fun ColumnScope.PasswordInputField(
    delegate: PasswordInputFieldDelegate,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    hint: String = stringResource(id = R.string.password),
    width: Dp = AppDimens.d0dp
) {
    InputFieldContainer(
        delegate,
        (if (width > 0.dp) AppModifiers.maxWidth.padding(top = width) else AppModifiers.maxWidth)
    ) {
        Row(
            modifier = AppModifiers.fieldHeight,
            horizontalArrangement = AppDimens.spacedBy8dp,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextInputFieldWithHint(
                delegate,
                Modifier.weight(1f),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                hint = hint
            )

            // The toggle fades in only while the delegate reports focus; it is read through a
            // lambda so the check happens inside the animation.
            StatefulAnimatedVisibility(visible = { delegate.focused }, enter = fadeIn(), exit = fadeOut()) {
                VisibilityIcon(delegate)
            }
        }
    }
    // Placed outside the container, so the warning sits under the field in the column.
    InputWarning(delegate)
}
