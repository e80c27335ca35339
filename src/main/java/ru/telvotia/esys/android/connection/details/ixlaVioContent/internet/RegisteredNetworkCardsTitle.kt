/*
 * Shows the localized heading of the registered network cards list. It is drawn as bold 14 text in
 * the outline color, with 12dp top padding from the shared app modifiers.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography

@Composable
internal fun RegisteredNetworkCardsTitle() {
    BasicText(
        text = stringResource(R.string.registered_network_cards),
        modifier = AppModifiers.paddingTop12dp,
        style = AppTypography.bold14,
        color = AppColors.outline
    )
}
