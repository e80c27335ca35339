/*
 * Renders a start/end date period as two one-line fields side by side, with a shared warning
 * underneath. DateField puts a hint label above the delegate's current text inside
 * InputFieldContainer, and passes the text as a lambda rather than a value. DatePeriodField binds
 * one DateField to each date delegate of DatePeriodFieldDelegate. It routes clicks on both fields
 * to the period delegate itself, not to the individual date delegates.
 */
package ru.telvotia.esys.android.common.field.period

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.field.content.InputFieldContainer
import ru.telvotia.esys.android.common.field.content.InputWarning
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldWithContainerDelegate
import ru.telvotia.esys.android.common.text.StatefulText

@Composable
fun DateField(
    modifier: Modifier,
    delegate: TextInputFieldWithContainerDelegate,
    hint: String
) {
    InputFieldContainer(
        delegate = delegate,
        modifier = modifier
    ) {
        Column {
            Text(
                text = hint,
                style = AppTypography.semiBold12,
                maxLines = 1,
                color = AppColors.outline()
            )

            StatefulText(
                text = { delegate.textFieldValue.text },
                modifier = AppModifiers.paddingTop2dp,
                style = AppTypography.regular16,
                color = AppColors.onSurface,
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
        }
    }
}

@Composable
fun ColumnScope.DatePeriodField(
    delegate: DatePeriodFieldDelegate,
    paddingTop: Dp = AppDimens.d0dp
) {
    // Top padding is added only for a positive value, so the zero default and any negative value
    // leave the row unpadded.
    Row(
        modifier = if (paddingTop > 0.dp) Modifier.padding(top = paddingTop) else Modifier,
        horizontalArrangement = AppDimens.spacedBy16dp
    ) {
        // Both fields share one modifier, so weight(1f) gives each half the row width, and a tap
        // on either field goes to the same period delegate.
        val modifier = Modifier.weight(1f).scalingClickable(delegate)

        DateField(
            modifier = modifier,
            delegate = delegate.startDateDelegate,
            hint = stringResource(R.string.period_start)
        )
        DateField(
            modifier = modifier,
            delegate = delegate.endDateDelegate,
            hint = stringResource(R.string.period_end)
        )
    }

    // Called after the Row in ColumnScope, so the single warning sits below both fields and
    // follows the period delegate, not each date.
    InputWarning(delegate = delegate)
}
