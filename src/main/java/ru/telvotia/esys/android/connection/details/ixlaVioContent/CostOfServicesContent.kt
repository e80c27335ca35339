/*
 * Renders one row with a cost-of-services label followed by a sum formatted as money. The sum
 * comes from a caller lambda, so the row holds no state of its own.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString

@Composable
fun CostOfServicesContent(getSum: () -> Double, modifier: Modifier = AppModifiers.paddingTop4dp) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.cost_of_services_column),
            style = AppTypography.regular14,
            color = AppColors.outline()
        )
        // getSum runs during composition, so any snapshot state it reads makes this row recompose
        // when that state changes. Unlike the pack price, no suffix is passed here.
        Text(
            text = getSum().moneyToAnnotatedString(AppDimens.d14sp, AppDimens.d12sp),
            modifier = AppModifiers.paddingStart4dp,
            color = AppColors.onSurface()
        )
    }
}
