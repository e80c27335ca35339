/*
 * Turns a service item into a pack item for the tariff detail lists. It copies the definition's
 * fields and the item's own id and cost into a ZaltarexPack.
 */
@file:JvmName("TariffDetailViewModelKt")

package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackItem
import service.ServiceItem
import zaltarex.dto2.ZaltarexPack

fun ServiceItem.toPack(): ZaltarexPackItem {
    val info = this.definition

    return ZaltarexPackItem(
        pack = ZaltarexPack(
            info.id,

            info.packId,
            info.serviceId,
            info.name,
            this.id,
            this.cost,
            info.isOld,
            info.description,
            info.extension
        ),
        isConnected = UiState.Success(false),
        isCinema = false
    )
}
