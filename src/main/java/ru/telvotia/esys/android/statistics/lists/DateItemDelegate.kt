/*
 * Renders date header rows in a lazy list. It claims only DateItem entries and gives each one a
 * stable id derived from its date. It draws the formatted date as bold text and offers a
 * placeholder of matching height while data loads.
 */
package ru.telvotia.esys.android.statistics.lists

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.toDp
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

internal class DateItemDelegate : LazyListAdapterDelegate<DateItem>() {

    override fun isBoundToItem(item: Any): Boolean {
        return item is DateItem
    }

    override fun getId(item: DateItem): Long {
        // The id is the negated date, so a date of 1700 gives -1700; distinct dates keep distinct
        // ids, while equal dates share one.
        return -item.date
    }

    @Composable
    override fun Content(item: DateItem, modifier: Modifier) {
        BasicText(
            text = AppDateTimeFormats.spacerFullDateFormat.format(item.date),
            modifier = modifier.then(AppModifiers.paddingTop8dp),
            style = AppTypography.bold14,
            color = AppColors.outline
        )
    }

    companion object {

        /**
         * A placeholder bar 100dp wide whose height is the 14sp text size converted to dp, which
         * keeps the layout close to that of the real row.
         */
        @Composable
        fun Shimmer() {
            Spacer(
                Modifier
                    .statefulBackground(AppColors.shimmer, AppShapes.rounded8dp)
                    .then(AppModifiers.paddingTop8dp)
                    .width(100.dp)
                    .height(AppDimens.d14sp.toDp())
            )
        }
    }
}
