/*
 * Checks a table of serializer, value and expected JSON for each request body. Every value is
 * encoded and compared with the expected JSON as a tree, so key order and spacing don't matter.
 * The expected string is also decoded back and compared with the original value through equality.
 * `phone` and `phoneJson` are reused wherever a body nests a phone number.
 */
package app.profile.dto

import app.passport.dto.PassportPersonUpdateApiRequest
import app.passport.dto.PassportPersonUpdateApiRequestSerializer
import app.setting.model.NotificationSettingApiDto
import app.setting.model.NotificationSettingApiDtoSerializer
import feedback.FeedbackApiRequest
import feedback.FeedbackApiRequestSerializer
import feedback.FeedbackTopicApiDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import phonenumber.dto.PhoneNumberApiDto

/**
 * Bodies the profile, e-mail, phone, passport, settings and feedback jobs (37-39, 42, 44) send: each
 * encodes with the backend's keys and decodes back to an equal value.
 */
class ProfileRequestsJsonTest {
    /**
     * `encodeDefaults` is on, so fields with defaults are still written and must appear in the
     * expected JSON.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true; encodeDefaults = true }
    private val phone = PhoneNumberApiDto("7", "9001234567")
    private val phoneJson = """{"extension":"7","phone_number":"9001234567"}"""

    @Test
    fun requestsEncodeWithTheBackendKeysAndDecodeBack() {
        // The serializers come from `instance` or `INSTANCE` objects, matching how each one is
        // exposed.
        val cases: List<Triple<KSerializer<*>, Any, String>> = listOf(
            Triple(AddEmailApiRequestSerializer.instance, AddEmailApiRequest("a@b.ru", true), """{"email":"a@b.ru","is_alert":true}"""),
            Triple(ConfirmAddEmailApiRequestSerializer.INSTANCE, ConfirmAddEmailApiRequest("a@b.ru", false, "1111"),
                """{"email":"a@b.ru","is_alert":false,"code":"1111"}"""),
            Triple(ChangeEmailApiRequestSerializer.INSTANCE, ChangeEmailApiRequest(3L, "2222", "c@d.ru", true),
                """{"email_id":3,"code":"2222","email":"c@d.ru","is_alert":true}"""),
            Triple(ChangeEmailApiRequestWithoutCodeSerializer.INSTANCE, ChangeEmailApiRequestWithoutCode(3L, "c@d.ru", false),
                """{"email_id":3,"email":"c@d.ru","is_alert":false}"""),
            Triple(AddPhoneNumberApiRequestSerializer.instance, AddPhoneNumberApiRequest(phone, "3333"), """{"phone":$phoneJson,"code":"3333"}"""),
            Triple(UpdatePhoneNumberApiRequestSerializer.instance, UpdatePhoneNumberApiRequest(4L, phone, "4444"),
                """{"phone_id":4,"phone":$phoneJson,"code":"4444"}"""),
            Triple(SetPhoneNumberAsMainApiRequestSerializer.instance, SetPhoneNumberAsMainApiRequest(phone, "5555"),
                """{"phone":$phoneJson,"code":"5555"}"""),
            Triple(PassportPersonUpdateApiRequestSerializer.INSTANCE,
                PassportPersonUpdateApiRequest(9L, "4510", "123456", "770-001", "OVD", 1600000000000L),
                """{"user_id":9,"series":"4510","number":"123456","department_code":"770-001","department":"OVD","issuance_date":1600000000000}"""),
            Triple(NotificationSettingApiDtoSerializer.INSTANCE, NotificationSettingApiDto("low_balance", true),
                """{"notification_type":"low_balance","is_active":true}"""),
            Triple(FeedbackApiRequestSerializer.INSTANCE,
                FeedbackApiRequest(FeedbackTopicApiDto(2L, "Bug"), "a@b.ru", "text", "android", 9L, phone),
                """{"topic":{"id":2,"title":"Bug"},"email":"a@b.ru","message":"text","operation_system":"android","user_id":9,"phone":$phoneJson}"""),
        )
        for ((serializer, value, expected) in cases) {
            // The cast to `KSerializer<Any>` lets one loop encode and decode values of different
            // types.
            @Suppress("UNCHECKED_CAST") val s = serializer as KSerializer<Any>
            // Comparing parsed trees rather than strings means only keys and values count.
            assertEquals(json.parseToJsonElement(expected), json.encodeToJsonElement(s, value))
            // Decoding the expected JSON must give back a value equal to the one encoded.
            assertEquals(value, json.decodeFromString(s, expected))
        }
    }
}
