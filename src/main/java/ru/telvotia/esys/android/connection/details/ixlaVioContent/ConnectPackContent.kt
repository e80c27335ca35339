/*
 * Lays out one row that pairs a monthly price with a switch, both read from the same delegate. The
 * price text fills the free width and the switch sits at the end.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiState
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString

@Composable
fun ConnectPackContent(delegate: ConnectPackContentDelegate, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the text take the width left after the switch is measured, so the switch
        // stays at the row's end.
        Text(
            text = delegate.cost.moneyToAnnotatedString(
                textSize = AppDimens.d16sp,
                subTextSize = AppDimens.d14sp,
                suffix = R.string.rouble_per_month
            ),
            modifier = Modifier.weight(1f),
            color = AppColors.onSurface()
        )
        AppSwitchUiState(delegate)
    }
}
