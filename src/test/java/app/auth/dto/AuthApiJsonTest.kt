/*
 * Checks the JSON shape of auth request and response bodies, using a Json with the REST client's
 * flags. roundTrip encodes a value with a given serializer and compares the result with the
 * expected text, then decodes that text and requires an equal value, so both directions agree on
 * key names. Responses are decoded through serializers looked up by type. A missing required key
 * must raise MissingFieldException naming that key.
 */
package app.auth.dto

import api.dto.MessageApiResponse
import auth.token.TokenApiRequest
import auth.token.TokenApiRequestSerializer
import auth.token.TokenApiResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import phonenumber.dto.PhoneNumberApiDto
import kotlin.reflect.typeOf

/** Log-in, refresh and account-deletion bodies through the DTOs' own serializers. */
class AuthApiJsonTest {
    // The flags RemoteDataSource gives the REST client (ClientConfigurator, id 0).
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true; encodeDefaults = true }

    /**
     * The serializer arrives as KSerializer<*> from several DTO serializer objects, so it is cast
     * to the value's type here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> roundTrip(serializer: KSerializer<*>, value: T, expected: String) {
        val s = serializer as KSerializer<T>
        // JsonElement trees are compared instead of strings, so key order and whitespace do not
        // matter.
        assertEquals(json.parseToJsonElement(expected), json.encodeToJsonElement(s, value))
        // Passes only if the DTO's equals compares field values.
        assertEquals(value, json.decodeFromString(s, expected))
    }

    @Test
    fun requestBodiesCarryTheBackendKeys() {
        val phone = PhoneNumberApiDto("7", "9001234567")
        val device = PushTokenDataApiDto("fcm-token", "android", "firebase")
        val phoneJson = """{"extension":"7","phone_number":"9001234567"}"""
        val deviceJson = """{"token":"fcm-token","operating_system":"android","notification_service":"firebase"}"""
        roundTrip(PhoneNumberApiRequestSerializer.INSTANCE, PhoneNumberApiRequest(phone), """{"phone":$phoneJson}""")
        roundTrip(AuthByPhoneApiDtoSerializer.instance, AuthByPhoneApiDto(phone, "1234", device),
            """{"phone":$phoneJson,"code":"1234","device":$deviceJson}""")
        // by_login: a missing phone is sent as an explicit null
        roundTrip(AuthCredentialsApiDtoSerializer.instance, AuthCredentialsApiDto("user", "secret", device, null),
            """{"login":"user","password":"secret","device":$deviceJson,"phone":null}""")
        // The refresh request's single field is sent under the key refresh_token.
        roundTrip(TokenApiRequestSerializer.INSTANCE, TokenApiRequest("r1"), """{"refresh_token":"r1"}""")
    }

    // Responses are decoded by type, as Ktor's JSON converter does: through each DTO's Companion.
    private inline fun <reified T> decode(payload: String) = json.decodeFromString(serializer(typeOf<T>()), payload) as T

    @Test
    fun responsesDecodeAndIgnoreUnknownKeys() {
        // scope is not a DTO field; ignoreUnknownKeys drops it, and the re-encoding below shows it
        // is not written back.
        val tokens = decode<AccessTokenSchemaApiDto>(
            """{"access_token":"a1","refresh_token":"r1","expires_in":3600,"expires_at":1700003600,"scope":"x"}""")
        assertEquals(listOf("a1", "r1", 3600L, 1700003600L),
            listOf(tokens.accessToken, tokens.refreshToken, tokens.expiresIn, tokens.expiresAt))
        assertEquals(json.parseToJsonElement("""{"access_token":"a1","refresh_token":"r1","expires_in":3600,"expires_at":1700003600}"""),
            json.encodeToJsonElement(AccessTokenSchemaApiDtoSerializer.instance as KSerializer<Any>, tokens))

        // Keys may come in any order; only the names matter.
        val refreshed = decode<TokenApiResponse>("""{"refresh_token":"r2","access_token":"a2"}""")
        assertEquals("a2" to "r2", refreshed.accessToken to refreshed.refreshToken)
        // created_at is read as a Long, here 1700000000000.
        val deleted = decode<DeleteProfileApiResponse>("""{"id":5,"user_id":9,"created_at":1700000000000}""")
        assertEquals(listOf(5L, 9L, 1700000000000L), listOf(deleted.id, deleted.userId, deleted.createdAt))
        assertEquals("code sent", decode<MessageApiResponse>("""{"message":"code sent"}""").message)
    }

    @Test
    fun aMissingRequiredKeyIsNamed() {
        val e = assertThrows(MissingFieldException::class.java) {
            // refresh_token is the only required key left out.
            json.decodeFromString(AccessTokenSchemaApiDtoSerializer.instance, """{"access_token":"a1","expires_in":1,"expires_at":2}""")
        }
        // missingFields names only refresh_token, which shows the other three keys were read.
        assertEquals(listOf("refresh_token"), e.missingFields)
    }
}
