/*
 * Builds tariff and account service lists with small helpers and checks how TariffDetails.state
 * and ServiceAccount.groupServices sort them into the internet, voip, rent, ITV and other slots.
 * In every helper a single id serves as both the definition's and the service's id, and a channel
 * count marks a service as a Zaltarex TV packet. The last test checks that two TariffDetails built
 * from equal detail lists are equal and hash alike.
 */
package service

import app.model.connection.TariffInfo
import app.network.NetworkCard
import app.phone.PhoneNumber
import app.phone.PhoneNumberData
import app.service.model.ServiceExtension
import app.service.model.ServiceType
import app.service.model.ZaltarexTvPacketServiceAttributes
import app.services.IxlaVioDetails
import app.services.TariffIxlaVioDetails
import macro.IxlaVioGroup
import macro.IxlaVioInfo
import macro.IxlaVioType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import service.attributes.InternetIxlaVioAttributes
import service.attributes.IxlaVioAttributes
import service.attributes.VoipIxlaVioAttributes

/** How a tariff's or an account's macro services are sorted into the slots the connection screens show. */
class MacroServiceGroupingTest {
    /**
     * With channels, the definition gets a ZALTAREX_TV_PACKET extension carrying that channel
     * count, so it counts towards zaltarexTVNumberOfChannels. Without channels it has no
     * extension.
     */
    private fun definition(id: Long, channels: Int? = null) = ServiceInfo(
        id, id, "service $id", null, 10.0, false, 0,
        channels?.let { ServiceExtension(id, "pack", null, id, 0, ZaltarexTvPacketServiceAttributes(id, null, it), ServiceType.ZALTAREX_TV_PACKET) },
        null
    )
    /**
     * Every source costs 10.0 and uses the definition with the same id.
     */
    private fun source(id: Long, channels: Int? = null) = ServiceSource(id, 10.0, definition(id, channels))
    private fun info(id: Long, type: IxlaVioType, group: IxlaVioGroup = IxlaVioGroup.DEFAULT) = IxlaVioInfo(id, type, group)
    private fun tariffDetail(info: IxlaVioInfo, services: List<ServiceSource>, extra: List<ServiceItem> = emptyList(), attributes: IxlaVioAttributes? = null) =
        TariffIxlaVioDetails(info, ArrayList(services), ArrayList(extra), attributes)

    /**
     * Speeds 100 by day and 50 by night. The first card names service 7 as its serviceId; the
     * second names none.
     */
    private val internet = InternetIxlaVioAttributes(100, 50, arrayListOf(NetworkCard(1, 1, "10.0.0.2", "aa", 7L), NetworkCard(2, 1, "10.0.0.3", "bb", null)))
    private val voip = VoipIxlaVioAttributes(arrayListOf(PhoneNumberData(1, PhoneNumber("9991234567"))))
    private val tariffInfo = TariffInfo(1, 1, "tariff", null, 500.0, 100, 50, null)

    @Test
    fun tariffServicesLandInTheirSlots() {
        // Two RENT entries, one CCTV entry, and an INTERACTIVE_TV group of two ITV entries (6 and
        // 8) plus one TV24H entry (7).
        val state = TariffDetails(tariffInfo, listOf(
            tariffDetail(info(1, IxlaVioType.INTERNET), listOf(source(1)), listOf(ServiceItem(5.0, 7, definition(7), false)), internet),
            tariffDetail(info(2, IxlaVioType.VOIP), listOf(source(2)), attributes = voip),
            tariffDetail(info(3, IxlaVioType.RENT), listOf(source(3))),
            tariffDetail(info(4, IxlaVioType.RENT), listOf(source(4))),
            tariffDetail(info(5, IxlaVioType.CCTV), listOf(source(5))),
            tariffDetail(info(6, IxlaVioType.ITV, IxlaVioGroup.INTERACTIVE_TV), listOf(source(6, 100))),
            tariffDetail(info(8, IxlaVioType.ITV, IxlaVioGroup.INTERACTIVE_TV), listOf(source(11, 100), source(8), source(9, 50))),
            tariffDetail(info(7, IxlaVioType.TV24H, IxlaVioGroup.INTERACTIVE_TV), listOf(source(10))),
        )).state

        // The day speed comes from the INTERNET entry's attributes.
        assertEquals(100L, state.internet!!.speedDay)
        // The card is priced by the additional service its serviceId names; a card without one has no price.
        assertEquals(listOf(7L, null), state.internet!!.networkCardItems.map { it.service?.id })
        assertEquals(listOf(PhoneNumber("9991234567")), state.voip!!.phoneNumbers)
        // Both RENT entries are kept, in list order.
        assertEquals(listOf(3L, 4L), state.rent.map { it.info.id })
        assertEquals(listOf(IxlaVioType.CCTV), state.otherServices.map { it.info.type })
        // Every ITV entry, the first included, adds every TV packet it holds.
        assertEquals(250, state.itv!!.zaltarexTVNumberOfChannels)
        // Every service of the ITV entries is listed in order, packet or not. Entry 6 gives 6, and
        // entry 8 gives 11, 8 and 9. The 250 above is 100 (6) + 100 (11) + 50 (9); service 8 adds
        // no channels.
        assertEquals(listOf(6L, 11L, 8L, 9L), state.itv!!.zaltarexServices.map { it.id })
        // The TV24H entry becomes tv24hInfo instead of adding to zaltarexServices.
        assertEquals(7L, state.itv!!.tv24hInfo!!.id)
        // No CATV entry is given, so the slot stays null.
        assertNull(state.catv)
        // a 24h TV entry before any other of its group keeps its services
        val tv24hFirst = TariffDetails(tariffInfo, listOf(tariffDetail(info(7, IxlaVioType.TV24H, IxlaVioGroup.INTERACTIVE_TV), listOf(source(10))))).state
        assertEquals(listOf(10L), tv24hFirst.itv!!.tv24hServices.map { it.id })
    }

    @Test
    fun accountServicesLandInTheirSlots() {
        // The tariff holds no details, so only the account's own details are grouped.
        val tariff = TariffDetails(tariffInfo, emptyList())
        val account = ServiceAccount(1, 1, 1, 1, "login", 1, 0, 0, tariff, arrayListOf(
            IxlaVioDetails(info(1, IxlaVioType.INTERNET), arrayListOf(source(7)), internet),
            IxlaVioDetails(info(2, IxlaVioType.ITV, IxlaVioGroup.INTERACTIVE_TV), arrayListOf(source(1, 100)), null),
            IxlaVioDetails(info(3, IxlaVioType.ITV, IxlaVioGroup.INTERACTIVE_TV), arrayListOf(source(2, 10), source(3), source(4, 5)), null),
            IxlaVioDetails(info(4, IxlaVioType.GATE), arrayListOf(source(5)), null),
        ), null, 0.0, 0.0).groupServices

        // An account's cards are priced by the detail's own services.
        assertEquals(listOf(7L, null), account.internet!!.networkCardItems.map { it.service?.id })
        // Every ITV detail, the first included, adds every TV packet it holds.
        assertEquals(115, account.itv!!.zaltarexTVNumberOfChannels)
        // Channels: 100 (service 1) + 10 (service 2) + 5 (service 4) = 115. Service 3 has no
        // packet but is still listed.
        assertEquals(listOf(1L, 2L, 3L, 4L), account.itv!!.zaltarexServices.map { it.id })
        // A GATE detail has no slot of its own and goes to otherServices.
        assertEquals(listOf(IxlaVioType.GATE), account.otherServices.map { it.info.type })
        // a 24h TV detail before any other of its group keeps its services
        val tv24hFirst = ServiceAccount(1, 1, 1, 1, "login", 1, 0, 0, tariff, arrayListOf(
            IxlaVioDetails(info(5, IxlaVioType.TV24H, IxlaVioGroup.INTERACTIVE_TV), arrayListOf(source(6)), null),
        ), null, 0.0, 0.0).groupServices
        assertEquals(listOf(6L), tv24hFirst.itv!!.tv24hServices.map { it.id })
    }

    @Test
    fun tariffEqualityIgnoresTheDerivedGrouping() {
        val details = listOf(tariffDetail(info(1, IxlaVioType.RENT), listOf(source(1))))
        // toList() gives a distinct list instance with the same entries, so equality cannot rest
        // on list identity.
        assertEquals(TariffDetails(tariffInfo, details), TariffDetails(tariffInfo, details.toList()))
        assertEquals(TariffDetails(tariffInfo, details).hashCode(), TariffDetails(tariffInfo, details.toList()).hashCode())
    }
}
