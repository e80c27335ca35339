/*
 * Renders a centred error placeholder: an icon, a bold heading, a detail message and, only when a
 * button delegate is supplied, a transparent retry button. Callers must pass the detail text. The
 * heading, button label and icon default to string and drawable resources, so usually only the
 * message and the optional action change.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.image.Icon

/**
 * The defaults call stringResource, so they follow the current composition's locale, and Kotlin
 * evaluates them only when the caller passes no value of its own.
 */
@Composable
fun ErrorContent(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_wifi_off,
    textOne: String = stringResource(R.string.loading_error),
    textTwo: String = stringResource(R.string.try_again),
    delegate: ButtonDelegate? = null
) {
    // The AppDimens.d256dp minimum height stops the placeholder from collapsing when the texts are
    // short. Center arrangement then keeps the group in the middle of that space. The heading is
    // limited to three lines and the detail to five.
    Column(
        modifier = modifier.heightIn(min = AppDimens.d256dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Icon(
                icon,
                AppColors.outline,
                AppModifiers.size56dp,
            )
            BasicText(
                text = textOne,
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
                style = AppTypography.bold20Center,
                maxLines = 3,
                color = AppColors.onSurface
            )
            BasicText(
                text = text,
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
                style = AppTypography.regular16Center,
                maxLines = 5,
                color = AppColors.outline
            )
            // The retry button is shown only when an action is provided
            delegate?.let { d ->
                TransparentButton(
                    textTwo,
                    d,
                    AppModifiers.maxWidth.then(AppModifiers.paddingVertical12dp)
                )
            }
        }
    )
}
