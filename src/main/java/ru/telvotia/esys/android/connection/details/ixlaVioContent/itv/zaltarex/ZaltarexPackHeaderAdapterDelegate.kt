/*
 * Renders the packs header as one line of text in the outline color and claims only the
 * ZaltarexPackHeader marker.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

class ZaltarexPackHeaderAdapterDelegate : LazyListAdapterDelegate<Any>() {

    /**
     * Every header gets the fixed key -1, whatever the item is.
     */
    override fun getId(item: Any): Long = -1L

    @Composable
    override fun Content(item: Any, modifier: Modifier) {
        // The incoming item is ignored; the text comes only from the string resource.
        BasicText(
            text = stringResource(R.string.packs_of_channels),
            modifier = modifier,
            style = AppTypography.bold14,
            color = AppColors.outline,
        )
    }

    /**
     * Binds only the ZaltarexPackHeader marker.
     */
    override fun isBoundToItem(item: Any): Boolean {
        return item is ZaltarexPackHeader
    }
}
