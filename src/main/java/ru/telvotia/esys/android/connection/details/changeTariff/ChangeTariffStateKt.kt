/*
 * Defines the fixed catalogue of optional services that ChangeTariffState uses as its default
 * services map, each mapped to false, meaning not selected. The file annotation fixes the JVM
 * class name that holds the top-level property. Titles and descriptions come from string resources
 * through getString.
 */
@file:JvmName("ChangeTariffStateKt")

package ru.telvotia.esys.android.connection.details.changeTariff

import macro.IxlaVioGroup
import macro.IxlaVioInfo
import macro.IxlaVioType

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

/**
 * Each key pairs a numeric value, a service type and a group with localized texts. As a top-level
 * property, the map is built once, when the file's class is initialized, so its strings are
 * resolved at that moment and are not looked up again.
 */
val serviceList =
    mapOf(
        Pair(
            IxlaVio(
                info =
                    IxlaVioInfo(
                        4L,
                        IxlaVioType.CATV,
                        IxlaVioGroup.DEFAULT,
                    ),
                title = getString(R.string.catv),
                description = getString(R.string.before_300_channels),
            ),
            false,
        ),
        Pair(
            IxlaVio(
                info =
                    IxlaVioInfo(
                        13L,
                        IxlaVioType.ITV,
                        IxlaVioGroup.INTERACTIVE_TV,
                    ),
                title = getString(R.string.interactive_tv),
                description = getString(R.string.tv_channels_cinema),
            ),
            false,
        ),
        Pair(
            IxlaVio(
                info =
                    IxlaVioInfo(
                        16L,
                        IxlaVioType.CCTV,
                        IxlaVioGroup.DEFAULT,
                    ),
                title = getString(R.string.cctv),
                description = getString(R.string.cameras_archive),
            ),
            false,
        ),
    )
