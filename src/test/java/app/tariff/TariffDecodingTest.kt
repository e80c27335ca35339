/*
 * Decodes the response DTOs that the tariff, TV pack and Zaltarex screens read, using apiJson, and
 * checks the fields those screens use. Shared fragments come from Payloads (TARIFF_INFO, IMAGE,
 * info, extension), so expected values here depend on them. Lists decode through ListSerializer
 * wrapped around each DTO's serializer.
 */
package app.tariff

import app.connection.Payloads.IMAGE
import app.connection.Payloads.TARIFF_INFO
import app.connection.Payloads.extension
import app.connection.Payloads.info
import app.connection.apiJson
import app.connection.ixlavio.TariffIxlaVioDetailsApiDto
import app.dto.ixlavio.InternetIxlaVioAttributesApiDto
import app.service.ZaltarexTvPacketServiceAttributesApiDto
import app.tvpack.dto.TvPackApiDto
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import zaltarex.dto.ZaltarexAvailablePacksApiResponse
import zaltarex.dto.ZaltarexChannelApiDto
import zaltarex.dto.ZaltarexPackApiDto

/** What the change-tariff, TV pack and Zaltarex screens read: tariffs, speeds, TV packs, Zaltarex packs and channels. */
class TariffDecodingTest {
    @Test
    fun recommendedTariffsAndSpeeds() {
        // The type key inside attributes, internet, selects InternetIxlaVioAttributesApiDto.
        val macro = """{"macro_service_info":${info("internet")},"tariff_services":[],"attributes":""" +
            """{"type":"internet","speed_day":100,"speed_night":100,"network_cards":[]}}"""
        // The cheap tariff has no macro_services key at all, and the test expects an empty list
        // instead of a decoding error.
        val text = """[{"label":"best","tariff":{"tariff_info":$TARIFF_INFO,"macro_services":[$macro]}},""" +
            """{"label":"cheap","tariff":{"tariff_info":$TARIFF_INFO}}]"""
        // Destructuring into two values works only if at least two items are decoded.
        val (best, cheap) = apiJson.decodeFromString(ListSerializer(TariffWithLabelApiDto.Companion.serializer()), text)

        assertEquals(listOf("best", "cheap"), listOf(best.label, cheap.label))
        // speedDay here is read from TARIFF_INFO, while the attributes' speedDay is checked
        // separately below.
        assertEquals(100, best.tariff.tariffInfo.speedDay)
        val attributes = (best.tariff.macroServices.single() as TariffIxlaVioDetailsApiDto).attributes
        assertEquals(100, (attributes as InternetIxlaVioAttributesApiDto).speedDay)
        assertTrue(cheap.tariff.macroServices.isEmpty())
        // Speeds decode as Long, hence the expected 50L and 100L.
        assertEquals(listOf(50L, 100L), apiJson.decodeFromString(SpeedsApiDto.Companion.serializer(), """{"speeds":[50,100]}""").speeds)
    }

    @Test
    fun tvPacksAndZaltarexPacksAndChannels() {
        val tvPacks = apiJson.decodeFromString(
            ListSerializer(TvPackApiDto.Companion.serializer()),
            """[{"id":3,"name":"Kids","description":"d","cost":99.0}]""",
        )
        assertEquals("Kids", tvPacks.single().name)

        // service_type zaltarex_tv_packet selects ZaltarexTvPacketServiceAttributesApiDto, whose
        // number_of_channels 120 is read below.
        val attributes = """{"service_type":"zaltarex_tv_packet","pack_id":9,"cover":$IMAGE,"number_of_channels":120}"""
        val pack = """{"id":1,"service_id":4,"name":"Cinema","service_type":2,"cost":199.0,"is_old":false,"description":null,""" +
            """"params":{"pack_id":9},"extension":${extension(attributes)}}"""
        // tariff_packs gets the same pack with its extension cut out by the string replace, so one
        // DTO is checked with an extension and without one. The replace must match the text
        // exactly, including the leading comma.
        val packs = apiJson.decodeFromString(
            ZaltarexAvailablePacksApiResponse.Companion.serializer(),
            """{"packs":[$pack],"tariff_packs":[${pack.replace(""","extension":${extension(attributes)}""", "")}]}""",
        )
        val offered = packs.packs.single() as ZaltarexPackApiDto
        // pack_id 9 is read from params, which the DTO exposes as zaltarexParams.
        assertEquals(9L, offered.zaltarexParams.packId)
        assertEquals(120, (offered.extension.attributes as ZaltarexTvPacketServiceAttributesApiDto).numberOfChannels)
        assertNull((packs.tariffPacks.single() as ZaltarexPackApiDto).extension)

        val channels = apiJson.decodeFromString(
            ListSerializer(ZaltarexChannelApiDto.Companion.serializer()),
            """[{"id":"ch1","name":"News","image":"/i/1.png"}]""",
        )
        assertEquals("News", channels.single().name)
    }
}
