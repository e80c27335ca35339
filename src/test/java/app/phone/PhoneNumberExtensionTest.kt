/*
 * Checks that `SmsCodeRequest.formattedPhoneNumber` writes "+", the country code, then the number.
 * It also checks that `fromString` maps each entry's digits back to that entry and throws
 * `NoSuchElementException` for unknown digits, and that `PhoneNumber` equality includes the
 * extension.
 */
package app.phone

import auth.SmsCodeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The extension a phone number carries: how it is written for the SMS request and read back. */
class PhoneNumberExtensionTest {
    @Test
    fun smsRequestWritesTheNumberAfterItsCountryCode() {
        // E.g. the code 7 plus "9991234567" gives "+79991234567".
        assertEquals("+79991234567", SmsCodeRequest(PhoneNumberExtension.RUSSIA, "9991234567").formattedPhoneNumber)
        assertEquals("+992901234567", SmsCodeRequest(PhoneNumberExtension.TAJIKISTAN, "901234567").formattedPhoneNumber)
    }

    @Test
    fun extensionIsReadFromItsDigits() {
        for (extension in PhoneNumberExtension.entries) {
            // Non-digits are stripped from `startNumber` before the lookup. Each entry must come
            // back as itself, so no two entries may share the same digits.
            assertEquals(extension, PhoneNumberExtension.fromString(extension.data.startNumber.filter(Char::isDigit)))
        }
        assertEquals(PhoneNumberExtension.TAJIKISTAN, PhoneNumberExtension.fromString("992"))
    }

    @Test(expected = NoSuchElementException::class)
    fun unknownExtensionIsRejected() {
        PhoneNumberExtension.fromString("44")
    }

    @Test
    fun numbersAreEqualOnlyWithTheSameExtension() {
        // The one-argument constructor compares equal to the RUSSIA one, so it takes RUSSIA's
        // extension.
        assertEquals(PhoneNumber(PhoneNumberExtension.RUSSIA, "9991234567"), PhoneNumber("9991234567"))
        assertNotEquals(PhoneNumber(PhoneNumberExtension.TAJIKISTAN, "9991234567"), PhoneNumber("9991234567"))
    }
}
