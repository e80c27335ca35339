@file:JvmName("TariffDetailViewModelKt")

package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackItem
import service.ServiceItem
import zaltarex.ZaltarexPack

/**
 * Status takes the definition's id, while availability takes this ServiceItem's own id. Each pack
 * starts collapsed, with translation hidden.
 */
fun ServiceItem.toPack(): ZaltarexPackItem {
    val info = this.definition

    return ZaltarexPackItem(
        pack = ZaltarexPack(
            status = info.id,

            packId = info.packId,
            serviceId = info.serviceId,
            name = info.name,
            availability = this.id,
            cost = this.cost,
            isOld = info.isOld,
            description = info.description,
            extension = info.extension
        ),
        isExpandedState = UiState.Success(false),
        showTranslation = false
    )
}
