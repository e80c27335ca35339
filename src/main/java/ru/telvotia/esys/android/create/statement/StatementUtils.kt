/*
 * Turns statement enums and date periods into display text for the statement screens, reading
 * strings from the shared resources. Each enum mapper uses an exhaustive when, so a new enum entry
 * stops compilation until it gets a branch.
 */
package ru.telvotia.esys.android.create.statement

import app.statement.DirectionType as RequestDirection
import app.statement.RecalculationService as Service
import app.statement.StatementType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.date.picker.period.Period
import ru.telvotia.esys.android.common.utils.getString

object StatementUtils {

    /**
     * Every RecalculationService value maps to exactly one string resource.
     */
    fun getRecalculationName(service: Service): String = when (service) {
        Service.INTERNET -> getString(R.string.internet)
        Service.CATV -> getString(R.string.catv)
        Service.INTERACTIVE_TELEVISION -> getString(R.string.interactive_television)
        Service.TELEPHONY -> getString(R.string.telephony)
        Service.CAMERA -> getString(R.string.orion_camera)
    }

    /**
     * Used for the spinner rows of the request direction sheet.
     */
    fun getRequestSendingName(direction: RequestDirection): String =
        when (direction) {
            RequestDirection.ABONENT -> getString(R.string.request_abonent)
            RequestDirection.SUPPORT -> getString(R.string.request_support)
        }

    /**
     * Formats both ends with the shared date format and joins them with " - ", giving the start
     * date, a spaced dash, then the end date.
     */
    fun getPeriodName(period: Period): String =
        AppDateTimeFormats.dateFormat.format(period.startDate) + " - " + AppDateTimeFormats.dateFormat.format(period.endDate)

    /**
     * Supplies the spinner labels for the statement type sheet.
     */
    fun getStatementTypeName(statementType: StatementType): String = when (statementType) {
        StatementType.CUSTOM -> getString(R.string.request_custom)
        StatementType.RECALCULATION -> getString(R.string.request_recalculation)
    }

}
