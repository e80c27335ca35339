/*
 * Bottom sheet for picking a report type: under BottomSheetTop and a title it renders
 * BottomSheetContent with its own id, the current type and the result id, so that list can send
 * the pick back and dismiss this sheet.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import billing.ReportType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop

class ReportTypeBottomSheet(
    override val id: Int,
    private val selectedReportType: ReportType,
    private val resultId: Int,
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(stringResource(R.string.report_type))
        BottomSheetContent(id, selectedReportType, resultId)
    }

    override val logTag: String
        get() = "REPORT_TYPE_BOTTOM_SHEET"
}
