/*
 * Checks that the app's DTOs match the backend's JSON in both directions. Most response checks go
 * through decodeAndBack, which decodes a payload, re-encodes the value and compares the two as
 * JSON trees, so key order and whitespace don't matter but every key and value does; a separate
 * expected text covers fields that decoding fills in. Serializers come either straight from a
 * generated INSTANCE or by type through byType, and page wraps one item in the paginated envelope.
 * Request bodies are checked by encoding each case and then decoding it.
 */
package api.dto

import app.account2.AccountWidgetDataApiDto
import app.account2.AccountWidgetDataApiDtoSerializer
import app.banner2.BannerApiDto
import app.notification2.NotificationApiDto
import app.statement.dto.CreateLanbeTixRequest
import app.statement.dto.CreateStatementRequestSerializer
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import lanbetix.LanbeTixDto
import office.dto.OfficeApiDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import payment.api.BalanceTopUpBySbpApiResponse
import payment.api.BalanceTopUpBySbpApiResponseSerializer
import payment.api.BankPaymentStatusApiResponseSerializer
import statistics.net.dto.GeneralStatsApiDto
import statistics.net.dto.PaymentApiDto
import statistics.net.dto.PaymentRequestApiDto
import statistics.net.dto.PaymentRequestApiDtoSerializer
import statistics.net.dto.StatResponsePart
import statistics.net.dto.StatsResponseApiDto

/**
 * What the backend answers to the banner, notification, statement, statistics, payment, office and
 * widget jobs (10, 24-26, 28, 30, 32, 45, 46), and the paged and statement bodies the app sends.
 */
class ResponsesJsonTest {
    /**
     * encodeDefaults makes fields left at their defaults appear when encoding, so a round trip can
     * add keys the payload lacked. ignoreUnknownKeys drops undeclared keys, so the round-trip
     * comparison fails for any payload key the DTO doesn't declare.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true; encodeDefaults = true }

    @Suppress("UNCHECKED_CAST")
    private fun <T> decodeAndBack(serializer: KSerializer<*>, payload: String, back: String = payload): T {
        // The cast is unchecked: a T that doesn't match the serializer fails only where the caller
        // uses the result.
        val s = serializer as KSerializer<T>
        val value = json.decodeFromString(s, payload)
        assertEquals(json.parseToJsonElement(back), json.encodeToJsonElement(s, value))
        return value
    }

    // Ktor's JSON converter looks the serializer up by the KType it is given, through each DTO's Companion.
    private inline fun <reified T> byType() = serializer(typeOf<T>())

    /**
     * The envelope reports one item on one page of 20, matching the single item each caller passes
     * and reads back with single().
     */
    private inline fun <reified T> page(items: String) =
        byType<PaginationApiResponse<T>>() to """{"count":1,"per_page":20,"pages":1,"data":[$items]}"""

    @Test
    fun pagedListsDecode() {
        val (notifications, n) = page<NotificationApiDto>(
            """{"id":1,"title":"T","body":"B","notification_type":"info","user_id":9,"read_at":null,"send_at":1,"created_at":2,"updated_at":3,
               "deeplinks":[{"title":"Open","deeplink":"esys-mobile://balance"}]}""")
        // single() also fails if data holds anything but exactly one item.
        val notification = decodeAndBack<PaginationApiResponse<NotificationApiDto>>(notifications, n).data.single()
        assertEquals("info", notification.type)
        assertNull(notification.readAt)

        val address = """{"id":4,"user_id":9,"type_id":1,"street":"Lenina","number":"1","fraction":"","block":"","building":"",
            "level":2,"enter":1,"flat_office":"5","region_id":3,"search_text":"Lenina 1","city":{"id":1,"city":"C","city_full":"City","code":"c","name":"N"}}"""
        val (statements, s) = page<LanbeTixDto>(
            """{"id":7,"docs_id":null,"connection_id":3,"type":"custom","status":"opened","creation_datetime":1,"status_change_datetime":null,
               "last_access":null,"statement":"text","direction":"support","login":"l1","address":$address}""")
        val statement = decodeAndBack<PaginationApiResponse<LanbeTixDto>>(statements, s).data.single()
        // The JSON street value is read through streetCode, and city_full through cityFull on the
        // nested city.
        assertEquals("Lenina", statement.address.streetCode)
        assertEquals("City", statement.address.city.cityFull)

        val (payments, p) = page<PaymentApiDto>(
            """{"id":1,"account_id":2,"sum":150.5,"payment_date":3,"payment_method":{"id":1,"method_id":2,"name":"Card","type":"bank",
               "comment_for_user":null,"icon":null},"url":null}""")
        // 150.5 is exactly representable as a float, so comparing with 150.5f needs no tolerance.
        assertEquals(150.5f, decodeAndBack<PaginationApiResponse<PaymentApiDto>>(payments, p).data.single().sum)
    }

    @Test
    fun singleResponsesDecode() {
        // city is optional: absent, it decodes as null and is written back as null
        val offices = decodeAndBack<List<OfficeApiDto>>(byType<List<OfficeApiDto>>(),
            """[{"id":1,"address":"Lenina 1","latitude":55.75,"longitude":37.61,"business_days":[{"id":1,"office_id":1,"weekday":"mon",
               "open_time":"09:00","close_time":"18:00","is_day_off":false}],"contacts":[{"id":1,"office_id":1,"phone":"+7800"}]}]""",
            """[{"id":1,"address":"Lenina 1","latitude":55.75,"longitude":37.61,"city":null,"business_days":[{"id":1,"office_id":1,"weekday":"mon",
               "open_time":"09:00","close_time":"18:00","is_day_off":false}],"contacts":[{"id":1,"office_id":1,"phone":"+7800"}]}]""")
        assertNull(offices.single().city)
        // A zero delta makes this an exact double comparison; 37.61 parses to the same double each
        // time.
        assertEquals(37.61, offices.single().longitude, 0.0)

        val widget = decodeAndBack<AccountWidgetDataApiDto>(AccountWidgetDataApiDtoSerializer.INSTANCE,
            """{"id":1,"balance":-12.5,"full_cost":700.0,"recommended_payment_date":null}""")
        assertEquals(-12.5, widget.balance, 0.0)
        val sbp = decodeAndBack<BalanceTopUpBySbpApiResponse>(BalanceTopUpBySbpApiResponseSerializer.INSTANCE,
            """{"payment_id":5,"qr_id":"q","qr_url":"https://qr","payment_url":"https://pay"}""")
        assertEquals("https://pay", sbp.paymentUrl)
        // The decoded value goes unused; only the round trip is checked.
        decodeAndBack<Any>(BankPaymentStatusApiResponseSerializer.INSTANCE, """{"payment_id":5,"status":"PAID"}""")
        // All three elements are present, so GeneralStatsApiDtoSerializer builds a mask of 7.
        decodeAndBack<Any>(byType<List<GeneralStatsApiDto>>(), """[{"stat":12.5,"unit":"GB","type":"traffic"}]""")
    }

    @Test
    fun bannersAndDiscountStatsDecode() {
        val image = """{"media_type":"image","id":3,"name":"b.png","created_at":1,"updated_at":2,"format":"png","created_by":1,"updated_by":1,
            "content":{"type":"photo","attributes":{"filename":"b.png","content_type":"image/png","content_path":"/f/b.png","content_path_compressed":null}}}"""
        // banners are only ever received
        @Suppress("UNCHECKED_CAST")
        val banner = (json.decodeFromString(byType<List<BannerApiDto>>(),
            """[{"id":1,"image_id":3,"app_link_id":4,"created_at":1,"updated_at":2,"created_by":1,"updated_by":null,"image":$image,
               "app_link":{"id":4,"type":"http","deeplink_id":null,"http_link":"https://site","deeplink":null},"title":"Promo","description":null,
               "action_button":null}]""") as List<BannerApiDto>).single()
        // Both fields are checked in one assertion by comparing pairs.
        assertEquals("https://site" to "Promo", banner.appLink.httpLink to banner.title)

        // stat is decoded through StatResponsePartSerializer, and total_sum has to be present for
        // the constructor's mask check.
        val stats = decodeAndBack<StatsResponseApiDto>(byType<StatsResponseApiDto>(),
            """{"stat":[{"macro_service":{"id":1,"type":"internet","group":"default"},"discounts_sum":120.5}],"total_sum":120.5}""")
        // stat is a raw List on the Java side, so its element needs a cast to StatResponsePart.
        assertEquals("internet", (stats.stat.single() as StatResponsePart).ixlaVio.type)
    }

    @Test
    fun sentBodiesEncode() {
        // Each case pairs a serializer, a value and the exact JSON it must produce; the last case
        // checks that null fields appear as explicit nulls and decode back to null.
        val cases: List<Triple<KSerializer<*>, Any, String>> = listOf(
            Triple(PaginationApiRequestSerializer.INSTANCE, PaginationApiRequest(-1, 1), """{"per_page":-1,"page_number":1}"""),
            Triple(PaymentRequestApiDtoSerializer.INSTANCE, PaymentRequestApiDto(PaginationApiRequest(20, 2), "2024-01-01", "2024-02-01"),
                """{"pagination":{"per_page":20,"page_number":2},"start_from":"2024-01-01","end_to":"2024-02-01"}"""),
            Triple(CreateStatementRequestSerializer.INSTANCE,
                CreateLanbeTixRequest(3L, "recalculation", listOf(11, 12), "2024-01-01", "2024-01-31", "text", "abonent"),
                """{"connection_id":3,"type":"recalculation","services":[11,12],"start_from":"2024-01-01","end_to":"2024-01-31","text":"text","direction":"abonent"}"""),
            Triple(CreateStatementRequestSerializer.INSTANCE, CreateLanbeTixRequest(3L, "custom", null, null, null, "text", null),
                """{"connection_id":3,"type":"custom","services":null,"start_from":null,"end_to":null,"text":"text","direction":null}"""),
        )
        for ((serializer, value, expected) in cases) {
            @Suppress("UNCHECKED_CAST") val s = serializer as KSerializer<Any>
            assertEquals(json.parseToJsonElement(expected), json.encodeToJsonElement(s, value))
            // Decoding the expected text must give a value equal to the original, which relies on
            // the request classes' equals.
            assertEquals(value, json.decodeFromString(s, expected))
        }
    }
}
