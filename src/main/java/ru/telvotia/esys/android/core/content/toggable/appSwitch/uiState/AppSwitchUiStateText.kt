/*
 * Shows a text label and a switch in one vertically centered row, the text taking whatever width
 * the switch leaves.
 */
package ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography

@Composable
fun AppSwitchUiStateText(
    text: String,
    delegate: AppSwitchUiStateDelegate,
    modifier: Modifier = Modifier,
    color: ColorProducer = AppColors.onSurface,
) {
    // The caller's modifier comes before the vertical padding, so the padding lies inside any size
    // or background the caller sets.
    Row(
        modifier = modifier.then(AppModifiers.paddingVertical12dp),
        horizontalArrangement = AppDimens.spacedBy12dp,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text the width left once the switch is measured, keeping the switch
        // at the row's end.
        BasicText(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppTypography.regular16,
            color = color
        )
        AppSwitchUiState(delegate)
    }
}
