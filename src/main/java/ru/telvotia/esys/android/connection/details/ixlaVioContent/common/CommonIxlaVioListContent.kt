/*
 * Lays out each service from the delegate as a CommonIxlaVioContent entry inside the caller's
 * column, each one drawn with the delegate's tariff flag.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.material.HorizontalDivider

@Composable
fun ColumnScope.CommonIxlaVioListContent(
    delegate: CommonIxlaVioListContentDelegate
) {
    delegate.commonMacroServices.forEachIndexed { index, ixlaVio ->
        if (index > 0)
            HorizontalDivider(modifier = Modifier.padding(horizontal = AppDimens.d8dp))

        CommonIxlaVioContent(
            ixlaVio = ixlaVio,
            isTariff = delegate.isTariff,
        )
    }
}
