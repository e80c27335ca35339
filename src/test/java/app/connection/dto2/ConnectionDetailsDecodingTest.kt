/*
 * Decodes hand-built `v1/connections/{id}` JSON with the app's shared `apiJson` and checks which
 * concrete classes come out. `details` assembles a full connection body around the macro-service
 * and tariff fragments each test passes in. `decode` runs that body through the companion
 * serializer. The `Payloads` helpers (`info`, `definition`, `extension`, `ADDRESS`, `IMAGE`,
 * `TARIFF_INFO`) supply the nested objects. The tests cover three things: macro-service attributes
 * chosen by their `type` key, service extensions chosen by their `service_type` key (with unknown
 * or absent keys falling to the Unknown classes), and defaults for keys the body leaves out.
 */
package app.connection.dto2

import app.connection.Payloads.ADDRESS
import app.connection.Payloads.IMAGE
import app.connection.Payloads.TARIFF_INFO
import app.connection.Payloads.definition
import app.connection.Payloads.extension
import app.connection.Payloads.info
import app.connection.apiJson
import app.connection.ixlavio.IxlaVioDetailsApiDto
import app.connection.ixlavio.TariffIxlaVioDetailsApiDto
import app.dto.ixlavio.H24tvIxlaVioAttributesApiDto
import app.dto.ixlavio.InstallmentIxlaVioAttributesApiDto
import app.dto.ixlavio.InternetIxlaVioAttributesApiDto
import app.dto.ixlavio.KtvIxlaVioAttributesApiDto
import app.dto.ixlavio.UnknownIxlaVioAttributesApiDto
import app.dto.ixlavio.VoipIxlaVioAttributesApiDto
import app.dto.ixlavio.ZaltarexIxlaVioAttributesApiDto
import app.network.dto.NetworkCardApiDto
import app.service.GeneralServiceAttributesApiDto
import app.service.UnknownServiceAttributesApiDto
import app.service.ZaltarexOnlineCinemaServiceAttributesApiDto
import app.service.ZaltarexTvPacketServiceAttributesApiDto
import app.service.dto.AdditionalServiceDetailsApiDto
import app.service.dto.ServiceDetailsApiDto
import app.tvpack.dto.ConnectedTvPackApiDto
import app.tvpack.dto.TvCardApiDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import phonenumber.dto.PhoneNumberDataApiDto

/** `v1/connections/{id}`: the connection details the connection screen shows. */
class ConnectionDetailsDecodingTest {
    /**
     * Seven attribute bodies, one per `type`. The first test reads results by index, so this order
     * must match its expected class list. The last entry, `cctv`, is the one with no class of its
     * own.
     */
    private val attributes = listOf(
        """{"type":"internet","speed_day":100,"speed_night":200,"network_cards":[{"id":1,"connection_id":1,"ip":"10.0.0.2","mac":"00:11:22:33:44:55","service_id":null}]}""",
        """{"type":"catv","tv_cards":[{"id":1,"user_id":2,"connection_id":1,"connected_tvpacks":[{"id":1,"pack_id":3}],"is_cloned":false,"cloned_id":0}]}""",
        """{"type":"voip","phone_numbers":[{"id":1,"phone":{"extension":"7","phone_number":"9001234567"}}]}""",
        """{"type":"h_24_tv","phone_number":"79001234567"}""",
        """{"type":"installment","installments":[{"id":1,"cost":100.0,"name":"Router","full_cost":1200.0,"indebts":0.0,"rest":600.0,"payed_sum":600.0}]}""",
        """{"type":"zaltarex","username":"u","password":"p"}""",
        """{"type":"cctv"}""",
    )

    /**
     * `macroServices` are joined with commas into the `macro_services` array, while
     * `tariffMacroServices` is pasted as-is inside `tariff_macro_services`. The caller therefore
     * passes one object or a comma-joined string. No `credit` key is written, which is what the
     * defaults test relies on.
     */
    private fun details(macroServices: List<String>, tariffMacroServices: String) =
        """{"id":1,"user_id":2,"address_id":3,"account_id":4,"login":"u1","tariff_id":5,"next_tariff_id":5,"create_date":1700000000000,""" +
            """"tariff":{"tariff_info":$TARIFF_INFO,"tariff_macro_services":[$tariffMacroServices]},""" +
            """"macro_services":[${macroServices.joinToString(",")}],"address":$ADDRESS,"full_cost":500.0,"daily_costs":16.5}"""

    /**
     * Uses `apiJson` rather than a local `Json`, so these tests follow whatever settings the app
     * decodes with.
     */
    private fun decode(text: String) = apiJson.decodeFromString(ConnectionDetailsApiDto.Companion.serializer(), text)

    @Test
    fun eachAttributesTypeLandsInItsClassAndAnUnknownOneInTheUnknownClass() {
        // Every macro service gets the same `info("internet")`, so only the nested
        // `attributes.type` differs between entries, and that alone picks each attribute class.
        val macro = attributes.map { """{"macro_service_info":${info("internet")},"services":[],"attributes":$it}""" }
        // The tariff is given one minimal macro service with no tariff services; this test reads
        // only `macroServices`.
        val got = decode(details(macro, """{"macro_service_info":${info("internet")},"tariff_services":[]}"""))
            .macroServices.map { (it as IxlaVioDetailsApiDto).attributes }

        // Classes come back in input order, which shows that list order is kept and that `cctv`
        // lands in the Unknown class.
        assertEquals(
            listOf(
                InternetIxlaVioAttributesApiDto::class, KtvIxlaVioAttributesApiDto::class, VoipIxlaVioAttributesApiDto::class,
                H24tvIxlaVioAttributesApiDto::class, InstallmentIxlaVioAttributesApiDto::class, ZaltarexIxlaVioAttributesApiDto::class,
                UnknownIxlaVioAttributesApiDto::class,
            ),
            got.map { it::class },
        )
        val internet = got[0] as InternetIxlaVioAttributesApiDto
        // The snake_case keys map to camelCase properties, e.g. `speed_day` 100 becomes
        // `speedDay`.
        assertEquals(listOf(100, 200), listOf(internet.speedDay, internet.speedNight))
        assertEquals("00:11:22:33:44:55", (internet.networkCards.single() as NetworkCardApiDto).mac)
        val tvCard = (got[1] as KtvIxlaVioAttributesApiDto).tvCards.single() as TvCardApiDto
        assertEquals(3L, (tvCard.connectedTvPacks.single() as ConnectedTvPackApiDto).packId)
        assertEquals("9001234567", ((got[2] as VoipIxlaVioAttributesApiDto).phoneNumbers.single() as PhoneNumberDataApiDto).phone.phoneNumber)
        assertEquals("79001234567", (got[3] as H24tvIxlaVioAttributesApiDto).phoneNumber)
        // `rest` is nullable, hence `!!`. The delta of 0.0 makes the comparison exact: 600.0 must
        // arrive unchanged.
        assertEquals(600.0, ((got[4] as InstallmentIxlaVioAttributesApiDto).installments.single() as InstallmentApiDto).rest!!, 0.0)
        assertEquals("u", (got[5] as ZaltarexIxlaVioAttributesApiDto).username)
        // The Unknown class keeps the `type` string it was read from, so the value is still
        // visible after falling through.
        assertEquals("cctv", (got[6] as UnknownIxlaVioAttributesApiDto).type)
    }

    @Test
    fun serviceExtensionsAreChosenByServiceType() {
        // Five extension bodies, each wrapped as a connected additional service. The fifth has no
        // `service_type` key at all, so a missing key must decode rather than fail.
        val extensions = listOf(
            """{"service_type":"general","banner":$IMAGE,"cover":null}""",
            """{"service_type":"zaltarex_online_cinema","pack_id":9,"icon":$IMAGE,"banner":$IMAGE}""",
            """{"service_type":"zaltarex_tv_packet","pack_id":9,"cover":$IMAGE,"number_of_channels":120}""",
            """{"service_type":"bonus"}""",
            """{"pack_id":9}""", // no service_type: the unknown type too
        ).map { """{"id":7,"cost":10.0,"is_connected":true,"service_definition":${definition(extension(it))}}""" }
        // One tariff service whose `definition()` gets no extension, the five extension services
        // as `abonent_services`, and `attributes` set to null.
        val tariffMacro = """{"macro_service_info":${info("itv")},"tariff_services":[{"id":6,"cost":10.0,"service_definition":${definition()}}],""" +
            """"abonent_services":[${extensions.joinToString(",")}],"attributes":null}"""
        // With no top-level macro services, the only decoded macro service is this tariff one,
        // read as `TariffIxlaVioDetailsApiDto`.
        val tariffService = decode(details(emptyList(), tariffMacro)).tariff.macroServices.single() as TariffIxlaVioDetailsApiDto

        // `abonent_services` arrive as `additionalServices`, each carrying its extension's
        // attributes.
        val got = tariffService.additionalServices.map { (it as AdditionalServiceDetailsApiDto).definition.extension.attributes }
        assertEquals(
            listOf(
                GeneralServiceAttributesApiDto::class, ZaltarexOnlineCinemaServiceAttributesApiDto::class,
                ZaltarexTvPacketServiceAttributesApiDto::class, UnknownServiceAttributesApiDto::class,
                UnknownServiceAttributesApiDto::class,
            ),
            got.map { it::class },
        )
        // `banner` comes from the shared `IMAGE` fragment.
        assertEquals(11L, (got[0] as GeneralServiceAttributesApiDto).banner.id)
        // The general extension body has no `text` key, so `text` decodes to null.
        assertNull((got[0] as GeneralServiceAttributesApiDto).text)
        assertEquals(9L, (got[1] as ZaltarexOnlineCinemaServiceAttributesApiDto).packId)
        assertEquals(120, (got[2] as ZaltarexTvPacketServiceAttributesApiDto).numberOfChannels)
        // A definition built without an extension decodes its `extension` as null.
        assertNull((tariffService.tariffServices.single() as ServiceDetailsApiDto).definition.extension)
    }

    @Test
    fun optionalFieldsTakeTheirDefaults() {
        // Same minimal body as in the first test, but with an empty `macro_services` array.
        val got = decode(details(emptyList(), """{"macro_service_info":${info("internet")},"tariff_services":[]}"""))
        val tariffService = got.tariff.macroServices.single() as TariffIxlaVioDetailsApiDto

        // `credit` is absent from `details`, so it takes its default of 0.0.
        assertEquals(0.0, got.credit, 0.0)
        // No `abonent_services` key, so `additionalServices` falls back to an empty list.
        assertTrue(tariffService.additionalServices.isEmpty())
        assertNull(tariffService.attributes)
        // Both values come from the shared `ADDRESS` and `TARIFF_INFO` fragments.
        assertEquals(3L, got.address.id)
        assertEquals(500.0, got.tariff.info.cost, 0.0)
    }
}
