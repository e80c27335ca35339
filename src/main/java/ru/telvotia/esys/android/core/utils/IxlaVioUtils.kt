/*
 * Supplies the icon, name string and colors used to display each service, and an optional
 * companion app link for three types. getIxlaVioData uses group data for services outside the
 * DEFAULT group and type data otherwise, falling back to the "other" entry. The two-argument
 * overload recolors that result for blocked services. filterMacroServices drops duplicates using
 * the same group-or-type key. All tables are built once, when the object is first accessed.
 */
package ru.telvotia.esys.android.core.utils

import java.util.EnumMap

import macro.IxlaVioGroup
import macro.IxlaVioInfo
import macro.IxlaVioType

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.utils.getString

object IxlaVioUtils {
    /**
     * Fallback for any type or group without its own entry. COMMON and ACCESS share it, and its
     * ic_other icon keeps them out of showingIxlaVioTypes.
     */
    val defaultIxlaVioContentData = IxlaVioContentData(
        painterId = R.drawable.ic_other,
        nameId = R.string.other
    )

    /**
     * App names are resolved once, when the object initializes, not on each lookup.
     */
    private val ixlaVioAppLinkData = EnumMap(mapOf(
        IxlaVioType.SECURITY to IxlaVioAppLinkData(
            painterId = R.drawable.ic_guard_big,
            name = getString(R.string.orion_guard),
            packageName = "ru.telvotia.guard.android"
        ),
        IxlaVioType.SMART_INTERCOM to IxlaVioAppLinkData(
            painterId = R.drawable.img_intercom,
            name = getString(R.string.intercom2),
            packageName = "com.rosdomofon.orion"
        ),
        IxlaVioType.CCTV to IxlaVioAppLinkData(
            painterId = R.drawable.img_camera,
            name = getString(R.string.orion_camera),
            packageName = "com.flussonic.watcher.telvotia"
        )
    ))

    /**
     * Several types share values: GATE reuses the CCTV color, and SMART_INTERCOM reuses the
     * INTERCOM icon and color. So neither icon nor color identifies a type.
     */
    private val ixlaVioTypeContentData = EnumMap(mapOf(
        IxlaVioType.CCTV to IxlaVioContentData(
            painterId = R.drawable.ic_camera,
            nameId = R.string.cctv,
            color = AppColors.ixlaVioVideoSurveillance
        ),
        IxlaVioType.INTERNET to IxlaVioContentData(
            painterId = R.drawable.ic_captive_portal,
            nameId = R.string.internet,
            color = AppColors.ixlaVioInternet
        ),
        IxlaVioType.ITV to IxlaVioContentData(
            painterId = R.drawable.ic_developer_mode_tv,
            nameId = R.string.interactive_television,
            shortNameId = R.string.itv,
            color = AppColors.ixlaVioITV
        ),
        IxlaVioType.VOIP to IxlaVioContentData(
            painterId = R.drawable.ic_phone_in_talk,
            nameId = R.string.voip,
            color = AppColors.ixlaVioTelephony
        ),
        IxlaVioType.INTERCOM to IxlaVioContentData(
            painterId = R.drawable.ic_deskphone,
            nameId = R.string.intercom,
            color = AppColors.ixlaVioIntercom
        ),
        IxlaVioType.SECURITY to IxlaVioContentData(
            painterId = R.drawable.ic_shield,
            nameId = R.string.security,
            color = AppColors.ixlaVioGuard
        ),
        IxlaVioType.PARKING to IxlaVioContentData(
            painterId = R.drawable.ic_emoji_transportation,
            nameId = R.string.parking,
            color = AppColors.ixlaVioParking
        ),
        IxlaVioType.GATE to IxlaVioContentData(
            painterId = R.drawable.ic_gate,
            nameId = R.string.gate,
            color = AppColors.ixlaVioVideoSurveillance
        ),
        IxlaVioType.RENT to IxlaVioContentData(
            painterId = R.drawable.ic_punch_clock,
            nameId = R.string.rent,
            color = AppColors.ixlaVioLease
        ),
        IxlaVioType.SMART_INTERCOM to IxlaVioContentData(
            painterId = R.drawable.ic_deskphone,
            nameId = R.string.smart_intercom,
            color = AppColors.ixlaVioIntercom
        ),
        IxlaVioType.INSTALLMENT to IxlaVioContentData(
            painterId = R.drawable.ic_sell,
            nameId = R.string.installment,
            color = AppColors.ixlaVioInstallmentPlan
        ),
        IxlaVioType.DAILY to IxlaVioContentData(
            painterId = R.drawable.ic_other,
            nameId = R.string.daily_payment,
            canTint = false
        ),
        IxlaVioType.MONTHLY to IxlaVioContentData(
            painterId = R.drawable.ic_other,
            nameId = R.string.monthly_payment,
            canTint = false
        ),
        IxlaVioType.COMMON to defaultIxlaVioContentData,
        IxlaVioType.ACCESS to defaultIxlaVioContentData,
        IxlaVioType.CATV to IxlaVioContentData(
            painterId = R.drawable.ic_tv,
            nameId = R.string.catv,
            color = AppColors.ixlaVioKTV
        ),
        IxlaVioType.ONCE to IxlaVioContentData(
            painterId = R.drawable.ic_other,
            nameId = R.string.once_payment,
            canTint = false
        ),
        IxlaVioType.MTSS to IxlaVioContentData(
            painterId = R.drawable.ic_mts,
            nameId = R.string.mtss,
            canTint = false,
            backgroundColor = AppColors.ixlaVioMTSS
        ),
        IxlaVioType.CTV to IxlaVioContentData(
            painterId = R.drawable.ic_tv_gen,
            nameId = R.string.ctv,
            color = AppColors.ixlaVioCTV
        )
    ))

    /**
     * Only INTERACTIVE_TV has group data, and it reuses the ITV entry, so such services show as
     * ITV whatever their type. Other non-default groups fall back to the default entry. Removing
     * ITV from the type table makes the !! throw during initialization.
     */
    private val ixlaVioGroupContentData = EnumMap(mapOf(
        IxlaVioGroup.INTERACTIVE_TV to ixlaVioTypeContentData[IxlaVioType.ITV]!!
    ))

    /**
     * Excludes COMMON, ACCESS, DAILY, MONTHLY and ONCE, which use ic_other. The remaining types
     * keep enum declaration order, since EnumMap iterates that way.
     */
    private val showingIxlaVioTypes = ixlaVioTypeContentData
        .filter { it.value.painterId != R.drawable.ic_other }
        .map { it.key }

    /**
     * For example, a CATV service in DEFAULT gets the CATV entry, while a CATV service in
     * INTERACTIVE_TV gets the ITV entry.
     */
    fun getIxlaVioData(ixlaVioInfo: IxlaVioInfo): IxlaVioContentData =
        if (ixlaVioInfo.group == IxlaVioGroup.DEFAULT)
            ixlaVioTypeContentData.getOrDefault(
                ixlaVioInfo.type,
                defaultIxlaVioContentData
            )
        else
            ixlaVioGroupContentData.getOrDefault(
                ixlaVioInfo.group,
                defaultIxlaVioContentData
            )
    fun getIxlaVioData(ixlaVioInfo: IxlaVioInfo, isBlocked: Boolean): IxlaVioContentData {
        val ixlaVioData = getIxlaVioData(ixlaVioInfo)
        return if (isBlocked)
            // Red replaces the color only when the base entry has one, so uncolored entries such
            // as DAILY stay untinted. The background is always set to red at 25% alpha, which
            // replaces MTSS's own background too.
            ixlaVioData.copy(
                color = if (ixlaVioData.color != null) AppColors.red else null,
                backgroundColor = { AppColors.red().copy(alpha = 0.25f) }
            )
        else ixlaVioData
    }

    /**
     * Returns the infos, not the items, keeping the first per key in list order. For example,
     * CATV/DEFAULT, CATV/DEFAULT, ITV/INTERACTIVE_TV and CCTV/INTERACTIVE_TV reduce to the first
     * and third.
     */
    fun <T> filterMacroServices(
        list: List<T>,
        getInfo: (T) -> IxlaVioInfo
    ) = list.asSequence()
        .map(getInfo)
        // services of a non-default group are deduplicated by group, the rest by type
        .distinctBy {
            if (it.group == IxlaVioGroup.DEFAULT) it.type
            else it.group
        }
        .toList()

    fun getIxlaVioAppLinkData(type: IxlaVioType) = ixlaVioAppLinkData[type]
}
