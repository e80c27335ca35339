/*
 * Maps statement enums to display data: a color, an icon and a name resource for each status, and
 * an already resolved localized string for each type.
 */
package ru.telvotia.esys.android.statement.details

import app.statement.model.StatementStatus
import app.statement.model.StatementType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.StatementContentData

object StatementUtils {
    fun getStatementStatusData(status: StatementStatus): StatementContentData {
        // The when has no else branch, so adding a StatementStatus constant breaks compilation
        // until it gets a mapping here.
        return when (status) {
            StatementStatus.OPENED -> StatementContentData(
                color = AppColors.orange,
                drawable = R.drawable.ic_pending,
                name = R.string.opened
            )
            // Finished statements are shown in green, in contrast to orange for open ones.
            StatementStatus.DONE -> StatementContentData(
                color = AppColors.green,
                drawable = R.drawable.ic_preliminary,
                name = R.string.done
            )
        }
    }

    /**
     * Unlike the status mapping, this returns the resolved text rather than a resource id, so it
     * depends on getString being able to reach resources when it is called.
     */
    fun getStatementTypeName(statementType: StatementType): String {
        return when (statementType) {
            StatementType.CUSTOM -> R.string.request_custom.getString()
            StatementType.RECALCULATION -> R.string.request_recalculation.getString()
            StatementType.DISSOLUTION -> R.string.request_dissolution.getString()
        }
    }
}
