/*
 * Lists every ReportType in a spinner and turns a selection into a result. The delegate's setter
 * sends the chosen type under resultId, dismisses the sheet named by bottomSheetId, and then
 * stores the type in the state its getter reads. The state is typed Any to match
 * SpinnerListDelegate<Any?>, so values are cast back to ReportType where they are used.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import billing.ReportType
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerList
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerListDelegate
import ru.telvotia.esys.android.statistics.StatisticUtils

@Composable
internal fun ColumnScope.BottomSheetContent(
    bottomSheetId: Int,
    selectedReportType: ReportType,
    resultId: Int,
) {
    val resultSender = LocalIdResultSender.current
    val bottomSheetManager = LocalBottomSheetManager.current

    // Starts at the type the sheet was opened with and holds whatever the getter reports
    // afterwards.
    val selectedState = remember { mutableStateOf<Any>(selectedReportType) }
    // Choosing a type sends it back as the result and closes the sheet.
    val delegate = remember(selectedState) {
        object : SpinnerListDelegate<Any?> {
            override var selected: Any?
                get() = selectedState.value
                set(value) {
                    // Order: the result is sent first, then the sheet is dismissed, and only then
                    // does the local state change.
                    resultSender.sendResult(resultId, value as ReportType)
                    bottomSheetManager.dismissBottomSheet(bottomSheetId)
                    selectedState.value = value
                }
        }
    }
    // Read once for this composition. The items reach the row lambda as Any and are cast back to
    // ReportType to look up their title.
    val reportTypes = remember { ReportType.all }

    SpinnerList(
        modifier = Modifier,
        delegate = delegate,
        list = reportTypes,
    ) { reportType ->
        BasicText(
            text = StatisticUtils.getStatisticsReportTypeTitle(reportType as ReportType),
            style = AppTypography.medium16,
            color = AppColors.onSurface
        )
    }
}
