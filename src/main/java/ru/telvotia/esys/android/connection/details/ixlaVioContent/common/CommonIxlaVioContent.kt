/*
 * Shows one CommonIxlaVio as a padded column with four parts in order: a header icon and name
 * taken from its info, the total cost of its services (skipped in tariff mode), an app link button
 * when one exists, and the service list. IxlaVioUtils turns the info and its type into the display
 * and link data.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.connection.details.ixlaVioContent.CostOfServicesContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.GoToAppButton
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.rememberServiceItemListContentDelegate
import ru.telvotia.esys.android.core.utils.IxlaVioUtils
import service.CommonIxlaVio

@Composable
fun CommonIxlaVioContent(
    ixlaVio: CommonIxlaVio,
    isTariff: Boolean
) {
    // Icon, name resource and optional color all come from this lookup on the info, so the header
    // depends on nothing else.
    val data =
        ixlaVio.info
            .let(IxlaVioUtils::getIxlaVioData)

    Column(
        modifier = AppModifiers.contentPadding
    ) {
        IconWithText(
            icon = data.painterId,
            text = stringResource(data.nameId),
            color = if (data.color != null)
                data.color
            else
                AppColors.onSurface
        )

        // In tariff mode the cost block is left out and the header is followed directly by the app
        // button or the list.
        if (!isTariff)
            CostOfServicesContent(
                // Total cost is the sum of the costs of all included services
                getSum = { ixlaVio.services.sumOf { it.cost } }
            )

        // The button appears only when a link exists for this info type, because a null lookup
        // skips the run block.
        IxlaVioUtils
            .getIxlaVioAppLinkData(type = ixlaVio.info.type)
            ?.run { GoToAppButton(ixlaVioAppLinkData = this) }

        // The list delegate is remembered from this object's services.
        ServiceItemListContent(
            delegate = rememberServiceItemListContentDelegate(ixlaVio.services)
        )
    }
}
