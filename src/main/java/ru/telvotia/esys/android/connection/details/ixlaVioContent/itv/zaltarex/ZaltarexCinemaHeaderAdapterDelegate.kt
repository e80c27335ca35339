/*
 * Draws the online cinemas heading as one bold, outline-coloured text line for list entries that
 * are the ZaltarexCinemaHeader marker. The heading takes the modifier that the list passes in.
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

internal class ZaltarexCinemaHeaderAdapterDelegate : LazyListAdapterDelegate<Any>() {

    override fun isBoundToItem(item: Any): Boolean {
        return item is ZaltarexCinemaHeader
    }

    override fun getId(item: Any): Long {
        // Every header entry gets the same constant id, -1, while pack rows use their pack id.
        return -1
    }

    @Composable
    override fun Content(item: Any, modifier: Modifier) {
        BasicText(
            text = stringResource(R.string.online_cinemas),
            modifier = modifier,
            style = AppTypography.bold14,
            color = AppColors.outline
        )
    }

}
