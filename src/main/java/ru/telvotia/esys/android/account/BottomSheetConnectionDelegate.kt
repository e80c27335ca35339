/*
 * Draws one connection as a row in the connections bottom sheet. The list adapter asks this
 * delegate whether an item belongs to it and takes a stable id from it. It then calls Content to
 * draw the login, the tariff name, and a location icon with the address text.
 */
package ru.telvotia.esys.android.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.connection.Connection
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

class BottomSheetConnectionDelegate : LazyListAdapterDelegate<Connection>() {

    /**
     * The row key is the connection's own id, so a row keeps its key across list updates as long
     * as the id stays the same.
     */
    override fun getId(item: Connection): Long {
        return item.id
    }

    /**
     * Matching is by runtime type only: any Connection is claimed and every other item is
     * rejected.
     */
    override fun isBoundToItem(item: Any): Boolean {
        return item is Connection
    }

    @Composable
    override fun Content(
        item: Connection,
        modifier: Modifier
    ) {
        // Inside this block, login, tariff and address refer to the connection's own properties.
        with(item) {
            Column(
                modifier = modifier.then(AppModifiers.maxWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BasicText(
                    text = login,
                    style = AppTypography.semiBold16,
                    color = AppColors.onSurface
                )
                BasicText(
                    text = tariff.info.name,
                    style = AppTypography.regular14,
                    color = AppColors.onSurface
                )
                // The address line pairs a 24dp outline-coloured icon with smaller
                // outline-coloured text. This sets it apart from the two onSurface lines above.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        R.drawable.ic_location_on,
                        AppColors.outline,
                        AppModifiers.size24dp
                    )
                    BasicText(
                        text = address.searchText,
                        style = AppTypography.regular12,
                        color = AppColors.outline
                    )
                }
            }
        }
    }
}
