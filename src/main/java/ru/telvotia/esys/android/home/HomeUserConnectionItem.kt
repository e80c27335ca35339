/*
 * Pairs a connection with two info lists built by default from it: one from its tariff's macro
 * services and one from its own. IxlaVioUtils.filterMacroServices builds each list, given a
 * selector that picks each entry's info.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.Immutable
import macro.IxlaVioInfo
import macro.IxlaVio
import app.model.connection.Connection
import app.model.connection.TariffIxlaVio
import ru.telvotia.esys.android.core.utils.IxlaVioUtils

@Immutable
data class HomeUserConnectionItem(
    val connection: Connection,
    val macroServicesContentData: List<IxlaVioInfo> =
        IxlaVioUtils.filterMacroServices(
            connection.tariff.macroServices as List<TariffIxlaVio>
        ) { it: TariffIxlaVio -> it.info },
    val additionalIxlaVioContentData: List<IxlaVioInfo> =
        IxlaVioUtils.filterMacroServices(
            connection.macroServices as List<IxlaVio>
        ) { it: IxlaVio -> it.info }
)
