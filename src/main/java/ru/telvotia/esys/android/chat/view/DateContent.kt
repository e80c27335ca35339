/*
 * Renders a centered day separator inside a Column, showing a localized "today" label for the
 * current date or a full formatted date otherwise.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import clock.today
import datetime.TimeZone
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.utils.getString
import epoch.toLocalDate

@Composable
fun ColumnScope.DateContent(timeMillis: Long) {
    // The timestamp is turned into a calendar date so it can be compared with today's date in the
    // system default time zone.
    val date = timeMillis.toLocalDate()
    // Messages from the current day get a "today" label instead of the full date
    val text = if (date == TimeZone.currentSystemDefault().today()) {
        getString(R.string.today)
    } else {
        // The full date is formatted from the raw millisecond value, not from the derived date,
        // using the shared full-date pattern.
        AppDateTimeFormats.spacerFullDateFormat.format(timeMillis)
    }

    // Centering relies on ColumnScope.align, so this composable can only be called inside a
    // Column.
    BasicText(
        text = text,
        modifier = Modifier
            .padding(bottom = AppDimens.d12dp)
            .align(Alignment.CenterHorizontally),
        style = AppTypography.semiBold12,
        color = AppColors.onSurface
    )
}
