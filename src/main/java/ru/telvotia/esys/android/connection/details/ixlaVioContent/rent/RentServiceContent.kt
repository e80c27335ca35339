/*
 * Draws one rented service as a rounded card tinted with surface3, showing the service title and,
 * below it, the monthly cost aligned to the right. The outer Column supplies the background and
 * the 12dp rounded shape, and it receives the caller's modifier, which carries the spacing between
 * cards. The inner Column adds 12dp of padding so the text stays clear of the rounded edges.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.rent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString
import service.ServiceItem

@Composable
internal fun RentServiceContent(
    item: ServiceItem,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .then(AppModifiers.maxWidth)
            .surface(
                backgroundColor = AppColors.surface3,
                delegate = rememberSurfaceDelegate(AppShapes.rounded12dp)
            )
    ) {
        Column(
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingAll12dp),
        ) {
            // The extension title is shown when present; the definition name is used when either
            // the extension or its title is null.
            BasicText(
                text = item.definition.extension?.title ?: item.definition.name,
                style = AppTypography.semiBold16,
                color = AppColors.onSurface
            )
            // The cost is turned into styled text using the 14sp and 12sp sizes and the per-month
            // ruble string. It is then pushed to the end of the column with 8dp of space above it.
            BasicText(
                text = item.cost.moneyToAnnotatedString(
                    AppDimens.d14sp, AppDimens.d12sp, R.string.ruble_per_month
                ),
                modifier = AppModifiers.paddingTop8dp.align(Alignment.End),
                style = AppTypography.regular14,
                color = AppColors.onSurface
            )
        }
    }
}
