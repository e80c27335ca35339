/*
 * Holds the tariff detail screen's state: the tariff, its cable TV services, its interactive TV
 * services split into channel packets and online cinemas, and the channels of the pack being
 * viewed. The secondary constructor builds the first state from TariffDetails, with channels not
 * requested and no current pack.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import app.model.connection.TariffInfo
import app.service.model.ZaltarexOnlineCinemaServiceAttributes
import app.service.model.ZaltarexTvPacketServiceAttributes
import service.ServiceItem
import service.TariffDetails
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexChannelItem
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackItem
import zaltarex.dto2.ZaltarexPack

data class TariffDetailState(
    val tariff: TariffInfo,
    val catvServices: List<ServiceItem>,

    val itvPackets: List<ZaltarexPackItem>,
    val itvCinemas: List<ZaltarexPackItem>,

    val zaltarexCurrentChannels: UiListState<ZaltarexChannelItem> = UiListState.NotRequested(),
    val currentPack: ZaltarexPack? = null
) {
    /**
     * A missing catv or itv section, or a null service list, gives an empty list rather than null.
     */
    constructor(tariffDetails: TariffDetails) : this(
        tariff = tariffDetails.info,
        catvServices =
            tariffDetails.state.catv?.services ?: emptyList(),

        itvPackets =
            tariffDetails.state.itv?.zaltarexServices?.filter {
                val attrs = it.definition.extension?.attributes

                // Если attrs - null, то сервис попадает сюда,
                // если же пришли attrs, но это не TvPacketServiceAttributes -
                // игнорируем этот бедняг. Поэтому все остальные сервисы
                // Кинотеатра с не-null attrs не будут содержаться здесь.
                attrs == null || (attrs is ZaltarexTvPacketServiceAttributes)
            }?.map { it.toPack() } ?: emptyList(),

        itvCinemas =
            tariffDetails.state.itv?.zaltarexServices?.filter {
                val attrs = it.definition.extension?.attributes

                // Null attributes fail this check, so a service with no attributes lands only in
                // itvPackets, and one whose attributes are of neither type lands in neither list.
                attrs is ZaltarexOnlineCinemaServiceAttributes
            }?.map { it.toPack() } ?: emptyList()
    )
}
