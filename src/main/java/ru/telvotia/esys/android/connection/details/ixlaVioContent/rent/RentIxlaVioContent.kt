/*
 * Shows the rental section of a connection by flattening the services of every common macro
 * service into one list, then drawing a heading, an optional total and one card per service.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.rent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.connection.details.ixlaVioContent.CostOfServicesContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.CommonIxlaVioListContentDelegate

@Composable
internal fun ColumnScope.RentIxlaVioContent(
    delegate: CommonIxlaVioListContentDelegate
) {
    // ifEmpty returns from the whole composable, so when there are no services nothing is drawn,
    // not even the heading.
    val optionalServices = delegate.commonMacroServices
        .map { ixlaVio -> ixlaVio.services }
        .flatten()
        .ifEmpty { return }
    Column(modifier = AppModifiers.contentPadding) {
        IconWithText(
            R.drawable.ic_punch_clock,
            stringResource(R.string.rent),
            color = AppColors.onSurface
        )
        // The total appears only when the connection is not a tariff; the lambda sums the service
        // costs, so services costing 150 and 200 show 350.
        if (!delegate.isTariff)
            CostOfServicesContent(getSum = { optionalServices.sumOf { it.cost } })
        // The first card gets 16dp of top spacing under the heading, and each later card gets 8dp.
        optionalServices.forEachIndexed { i, service ->
            RentServiceContent(
                service,
                modifier = if (i == 0) AppModifiers.paddingTop16dp else AppModifiers.paddingTop8dp
            )
        }
    }
}
