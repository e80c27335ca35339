/*
 * Maps statement enums to display data. A status becomes a colour, icon and label string id
 * bundled in StatementContentData. A type becomes its resolved display name. Both use exhaustive
 * when expressions, so adding an enum constant stops compilation until a branch is added here.
 */
package ru.telvotia.esys.android.statement

import app.statement.model.StatementStatus
import app.statement.model.StatementType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.StatementContentData

object StatementUtils {

    fun getStatementStatusData(status: StatementStatus): StatementContentData {
        return when (status) {
            StatementStatus.OPENED ->
                StatementContentData(
                    AppColors.orange,
                    R.drawable.ic_pending,
                    R.string.opened,
                )
            // DONE uses the preliminary icon, while OPENED uses the pending one.
            StatementStatus.DONE ->
                StatementContentData(
                    AppColors.green,
                    R.drawable.ic_preliminary,
                    R.string.done,
                )
        }
    }

    /**
     * This returns resolved text through getString, whereas the status data keeps only the raw
     * string id.
     */
    fun getStatementTypeName(statementType: StatementType): String {
        return when (statementType) {
            StatementType.CUSTOM ->
                getString(R.string.request_custom)
            StatementType.RECALCULATION ->
                getString(R.string.request_recalculation)
            StatementType.DISSOLUTION ->
                getString(R.string.request_dissolution)
        }
    }
}
