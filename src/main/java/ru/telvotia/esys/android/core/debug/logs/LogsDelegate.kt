/*
 * Shows LogItem entries in a lazy list. The delegate accepts only LogItem instances, identifies
 * each by its id and draws its value as one small text.
 */
package ru.telvotia.esys.android.core.debug.logs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

internal class LogsDelegate : LazyListAdapterDelegate<LogItem>() {

    override fun getId(item: LogItem): Long {
        return item.id
    }

    /**
     * Accepts any LogItem whatever its content and rejects every other type.
     */
    override fun isBoundToItem(item: Any): Boolean {
        return item is LogItem
    }

    @Composable
    override fun Content(item: LogItem, modifier: Modifier) {
        // The caller's modifier is passed on unchanged, so the caller sets size and padding.
        Text(
            modifier = modifier,
            text = item.value,
            style = AppTypography.regular11,
            color = AppColors.onPrimary()
        )
    }

}
