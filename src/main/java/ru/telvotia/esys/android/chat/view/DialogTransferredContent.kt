/*
 * Shows a fixed, centered notice in a Column saying that the chat was transferred; it is styled
 * like the date separator but uses the outline color.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppTypography

@Composable
fun ColumnScope.DialogTransferredContent() {
    // The text comes from a string resource, so it follows the device locale and is re-read when
    // the configuration changes.
    BasicText(
        text = stringResource(R.string.chat_transferred),
        modifier = Modifier
            .padding(bottom = AppDimens.d12dp)
            .align(Alignment.CenterHorizontally),
        style = AppTypography.semiBold12,
        color = AppColors.outline
    )
}
