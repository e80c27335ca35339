/*
 * Encodes request DTOs with the shared apiJson and compares the exact JSON text, so these tests
 * pin both the field names and their order. Each DTO goes through its own generated serializer,
 * which the body helper takes explicitly.
 */
package app.tariff

import app.connection.apiJson
import app.network.dto.ChangeMacApiRequest
import app.network.dto.IpApiRequest
import app.tvpack.dto.ConnectTvPackApiRequest
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import zaltarex.dto.ConnectZaltarexApiRequest

/** Request bodies go out with the field names the backend reads. */
class RequestBodiesTest {
    /**
     * encodeToString writes compact JSON with no spaces, so expected strings must be compact and
     * list keys in property declaration order.
     */
    private fun <T> body(serializer: KSerializer<T>, value: T) = apiJson.encodeToString(serializer, value)

    @Test
    fun tariffRequests() {
        assertEquals("""{"connection_id":5,"tariff_id":7}""", body(ChangeTariffRequestDto.Companion.serializer(), ChangeTariffRequestDto(5, 7)))
        assertEquals("""{"macro_services":[1,3]}""", body(IxlaVioIdsRequestDto.Companion.serializer(), IxlaVioIdsRequestDto(listOf(1L, 3L))))
        // the plain constructor takes no pagination and no filters: both go out as null
        assertEquals("""{"pagination":null,"macro_services":[1],"filters":null}""",
            body(TariffsRequestDto.Companion.serializer(), TariffsRequestDto(null, listOf(1L), null)))
    }

    @Test
    fun tvPackAndZaltarexRequests() {
        // Constructor arguments follow the JSON order: 5 is connection_id, 8 is tv_card_id and 2
        // is tv_pack.
        assertEquals("""{"connection_id":5,"tv_card_id":8,"tv_pack":2}""", body(ConnectTvPackApiRequest.Companion.serializer(), ConnectTvPackApiRequest(5, 8, 2)))
        assertEquals("""{"connection_id":5,"service_id":9}""", body(ConnectZaltarexApiRequest.Companion.serializer(), ConnectZaltarexApiRequest(5, 9)))
    }

    @Test
    fun networkCardRequests() {
        // IpApiRequest ends with connection_id while ChangeMacApiRequest starts with login; each
        // text follows its own constructor order.
        assertEquals("""{"ip":"10.0.0.2","login":"u1","connection_id":5}""", body(IpApiRequest.Companion.serializer(), IpApiRequest("10.0.0.2", "u1", 5)))
        assertEquals(
            """{"login":"u1","ip":"10.0.0.2","city":"c","mac":"00:11:22:33:44:55"}""",
            body(ChangeMacApiRequest.Companion.serializer(), ChangeMacApiRequest("u1", "10.0.0.2", "c", "00:11:22:33:44:55")),
        )
    }
}
