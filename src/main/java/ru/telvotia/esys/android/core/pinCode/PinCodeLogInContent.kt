/*
 * Builds the PIN log-in screen as one adaptive column holding the logo, a prompt, the PIN field
 * and the keyboard, plus an exit button when a button delegate is given. The same delegate is
 * passed to both PinCode and PinCodeKeyboard.
 */
package ru.telvotia.esys.android.core.pinCode

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.core.content.common.Logo

@Composable
fun PinCodeLogInContent(
    delegate: PinCodeBaseDelegate,
    buttonDelegate: ButtonDelegate?
) {
    AdaptiveColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 88dp top and 40dp bottom padding set the logo's distance from the screen top and
        // from the prompt below it.
        Logo(
            modifier = AppModifiers.maxWidth.padding(top = 88.dp, bottom = 40.dp)
        )
        Text(
            text = stringResource(R.string.enter_pin_code),
            style = AppTypography.regular20,
            color = AppColors.onSurface(),
        )
        PinCode(
            delegate = delegate,
            modifier = AppModifiers.paddingTop16dp,
        )
        // Weighted spacers push the keyboard to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // Without a button delegate, the button and its spacer are skipped, so one weighted spacer
        // takes all free space above the keyboard. With one, the two weight-1 spacers split the
        // free space equally, which places the button midway between the PIN field and the
        // keyboard.
        if (buttonDelegate != null) {
            TransparentButton(
                text = stringResource(R.string.exit),
                delegate = buttonDelegate,
                modifier = AppModifiers.maxWidth,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        PinCodeKeyboard(delegate = delegate)
    }
}
