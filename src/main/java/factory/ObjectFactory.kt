package factory

import app.account.AccountWidgetData
import app.account2.AccountWidgetDataApiDto
import app.connection.dto.TariffInfoApiDto
import app.model.connection.TariffInfo
import app.tvpack.dto.ConnectTvPackApiRequest
import app.tvpack.dto.TvPackApiDto
import tvpacks.PageRequest
import tvpacks.TVPack

/**
 * R8-merged stateless mappers picked by kind (the DI holders pass 9 to 27). The tariff-info
 * mapping is static; kind 20 is the instance the tariff mappers hold for it.
 */
class ObjectFactory(@JvmField val kind: Int) {

    /** The account widget (kind 9). */
    fun AccountWidgetDataApiDto.map() = AccountWidgetData(id, balance, fullCost, recommendedPaymentDate)

    /** A TV pack to connect or disconnect, as the backend reads it (kind 24). */
    fun mapToPackDto(source: PageRequest) = ConnectTvPackApiRequest(source.connectionId, source.tvCardId, source.tvPack)

    /** An available TV pack (kind 25). */
    fun mapPack(source: TvPackApiDto) = TVPack(source.id, source.name, source.description, source.cost)

    companion object {
        // The label is not part of the DTO; callers that have one build their own TariffInfo.
        @JvmStatic
        fun mapTariffInfo(source: TariffInfoApiDto) = TariffInfo(source.id, source.tariffId, source.name, source.description, source.cost,
            source.speedDay, source.speedNight, null)
    }
}
