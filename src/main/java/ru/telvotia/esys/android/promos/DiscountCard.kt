/*
 * Provides two small promo widgets built from PromoDiscountAttributes: a pill-shaped badge with
 * the discount percent, and a row that shows the cost twice, once as a rounded string and once as
 * an annotated money string. Both read only the attributes passed in and keep no state of their
 * own.
 */
package ru.telvotia.esys.android.promos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import promo.PromoDiscountAttributes

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString
import ru.telvotia.esys.android.core.utils.roundToString

import androidx.compose.foundation.text.BasicText as AppText

/**
 * Green pill with 50 percent rounding and 8dp by 4dp padding around the localized text; the
 * discount value goes through toString before it is put into the discount_percent string.
 */
@Composable
fun DiscountCard(
    attributes: PromoDiscountAttributes
) {
    Box(
        modifier = Modifier
            .statefulBackground(AppColors.green, AppShapes.rounded50percent)
            .padding(horizontal = AppDimens.d8dp, vertical = AppDimens.d4dp)
    ) {
        StatefulText(
            text = { getString(R.string.discount_percent, attributes.discount.toString()) },
            style = AppTypography.regular14,
            color = AppColors.onPrimary
        )
    }
}

/**
 * Row with 4dp gaps, centered vertically: first the cost in small outline-colored text, then the
 * same cost as an annotated string in the surface text color.
 */
@Composable
fun DiscountCost(
    attributes: PromoDiscountAttributes
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatefulText(
            text = { attributes.cost.roundToString() },
            style = AppTypography.regular12,
            color = AppColors.outline
        )
        // BasicText under the AppText alias; 16sp and 14sp are the two sizes handed to
        // moneyToAnnotatedString.
        AppText(
            text = attributes.cost.moneyToAnnotatedString(
                AppDimens.d16sp,
                AppDimens.d14sp
            ),
            color = AppColors.onSurface
        )
    }
}
