/*
 * Turns billing statistics into what the statistics UI shows: icons, names and colours for
 * discounts, icons for payment methods, report titles and the header button contents. It also
 * rounds timestamps down to the start of the local day. The object keeps no mutable state, and its
 * only lookup table is a fixed map from discount type to display data.
 */
package ru.telvotia.esys.android.statistics

import billing.Discount
import billing.DiscountType
import billing.GeneralStats
import billing.GeneralStatsType
import billing.PaymentMethodType
import billing.ReportType as StatisticsReportType

import java.time.Instant
import java.time.ZoneId

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.entity.wrapper.memory.MemoryMeasureType
import ru.telvotia.esys.android.common.entity.wrapper.memory.bytes
import ru.telvotia.esys.android.common.utils.getQuantityString
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.utils.IxlaVioContentData
import ru.telvotia.esys.android.core.utils.IxlaVioUtils
import ru.telvotia.esys.android.statistics.views.UpperButtonData

internal object StatisticUtils {

    /**
     * Fallback display data keyed by discount type. It is used only when a discount has no
     * ixlaVioInfo, and any type missing from the map gets IxlaVioUtils.defaultIxlaVioContentData.
     */
    private val discountTypeToStatisticsViewData = mapOf(
        DiscountType.TARIFF to IxlaVioContentData(
            painterId = R.drawable.ic_local_activity,
            nameId = R.string.by_tariff,
            color = AppColors.ixlaVioTariff,
        ),
        DiscountType.PROMOTION to IxlaVioContentData(
            painterId = R.drawable.ic_loyalty,
            nameId = R.string.by_promotion,
            color = AppColors.ixlaVioPromotion,
        )
    )

    /**
     * The discount's own ixlaVioInfo comes first. When it is null, the discountType lookup
     * decides, so a TARIFF discount without that info gets ic_local_activity, by_tariff and the
     * tariff colour.
     */
    fun getDiscountViewData(discount: Discount): IxlaVioContentData {
        return discount.ixlaVioInfo?.let { IxlaVioUtils.getIxlaVioData(it) }
            ?: discountTypeToStatisticsViewData
                .getOrDefault(
                    discount.discountType,
                    IxlaVioUtils.defaultIxlaVioContentData
                )
    }

    /**
     * Every method not listed here gets the generic ic_payments icon. POINT_PAYMENT uses the same
     * ic_loyalty drawable as promotion discounts.
     */
    fun getPaymentIcon(methodType: PaymentMethodType): Int =
        when (methodType) {
            PaymentMethodType.RECALCULATION -> R.drawable.ic_recalculation
            PaymentMethodType.POINT_PAYMENT -> R.drawable.ic_loyalty
            PaymentMethodType.INTRASYSTEM -> R.drawable.ic_bank
            PaymentMethodType.SBP_PAYMENT -> R.drawable.ic_qr_code
            PaymentMethodType.MANUAL_PAYMENT -> R.drawable.ic_edit_document
            else -> R.drawable.ic_payments
        }

    /**
     * Converts epoch milliseconds to the local date in the device's default zone and returns that
     * date's midnight, again in milliseconds. A value taken in the afternoon maps to the same
     * day's 00:00. The result changes if the system zone changes.
     */
    fun getStartOfDay(date: Long): Long =
        Instant.ofEpochMilli(date)
            .atZone(ZoneId.systemDefault()).toLocalDate()
            .atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

    /**
     * This when has no else branch, so it compiles only while DISCOUNTS and PAYMENTS cover every
     * report type.
     */
    fun getStatisticsReportTypeTitle(type: StatisticsReportType) = when (type) {
        StatisticsReportType.DISCOUNTS -> getString(R.string.discounts)
        StatisticsReportType.PAYMENTS -> getString(R.string.payments)
    }

    fun getUpperButtonData(stats: GeneralStats): UpperButtonData =
        when (stats.type) {
            GeneralStatsType.Traffic -> {
                // The amount and the unit label are both built from the same chosen measure, so
                // the number and its suffix always match.
                val bytes = stats.stat.bytes
                val measure = bytes.getMaxMeasure(MemoryMeasureType.BYTE)

                UpperButtonData(
                    title = getString(R.string.traffic_used),
                    drawableId = R.drawable.ic_language,
                    amount = bytes.getMeasureMemoryString(measure),
                    unit = getString(measure.measureShortNameId),
                )
            }
            // minutes
            GeneralStatsType.Minutes -> {
                // One integer feeds both the shown amount and the plural lookup, so the word form
                // agrees with the number displayed.
                val minutes = stats.stat.toInt()
                UpperButtonData(
                    title = getString(R.string.talking_time),
                    drawableId = R.drawable.ic_phone_in_talk,
                    amount = minutes.toString(),
                    unit = getQuantityString(R.plurals.plural_minutes, minutes),
                )
            }
            // total openings
            GeneralStatsType.Events -> {
                // Door openings follow the same rule as minutes: the same count drives both the
                // amount text and the plural form.
                val times = stats.stat.toInt()
                UpperButtonData(
                    title = getString(R.string.door_opened),
                    drawableId = R.drawable.horseman,
                    amount = times.toString(),
                    unit = getQuantityString(R.plurals.plural_times, times)
                )
            }
        }
}
