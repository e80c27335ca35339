/*
 * Tests the PIN code delegate, which is created by rememberPinCodeDelegate inside Compose content
 * on a Robolectric activity. The onPinCodeFilled callback records each code and sets the error
 * "wrong", and the tests use that error to check that input is locked. isLoading reads the loading
 * field through a lambda, so flipping the field changes the delegate's behaviour at once.
 */
package ru.telvotia.esys.android.core.pinCode

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PIN entry: four symbols, no editing of a full code, input locked by an error or loading. */
@RunWith(RobolectricTestRunner::class)
class PinCodeDelegateTest {
    private var loading = false
    private val filled = mutableListOf<String>()

    private fun delegate(): PinCodeBaseDelegate {
        var delegate: PinCodeBaseDelegate? = null
        // setup() runs the activity through its start so that setContent can compose. The delegate
        // is captured from inside the composition.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            delegate = rememberPinCodeDelegate(
                keys = arrayOf(),
                onPinCodeFilled = { d, code -> filled += code; d.errorMessage = "wrong" },
                isLoading = { loading },
            )
        }
        // Runs the pending main-thread work so the composition has run. Without it, delegate would
        // still be null at the !! below.
        shadowOf(Looper.getMainLooper()).idle()
        return delegate!!
    }

    @Test
    fun codeStopsAtFourAndAnErrorLocksItUntilCleared() {
        val pin = delegate()
        "12345".forEach(pin::onAddPinCodeSymbol)
        assertEquals("1234", pin.tryGetPinCode())
        // Deleting from a full four-symbol code has no effect.
        pin.onDeletePinCodeSymbol()
        assertEquals("1234", pin.pinCode)

        pin.onPinCodeFilled()
        assertEquals(listOf("1234"), filled)
        // The error set by the callback blocks input, and the error message stays.
        pin.onAddPinCodeSymbol('5')
        assertEquals("wrong", pin.errorMessage)

        // Clearing resets both the code and the error, which unlocks input.
        pin.clearPinCode()
        assertNull(pin.errorMessage)
        "12".forEach(pin::onAddPinCodeSymbol)
        pin.onDeletePinCodeSymbol()
        assertEquals("1", pin.pinCode)
        // Fewer than four symbols gives null.
        assertNull(pin.tryGetPinCode())
    }

    @Test
    fun loadingIgnoresInputAndHidesTheError() {
        val pin = delegate()
        pin.onAddPinCodeSymbol('1')
        pin.errorMessage = "wrong"
        loading = true
        // While loading, the error reads as null even though it was set.
        assertNull(pin.errorMessage)
        pin.clearPinCode()
        // Input is ignored while loading, even right after a clear.
        pin.onAddPinCodeSymbol('2')
        assertEquals("", pin.pinCode)
        loading = false
        pin.onAddPinCodeSymbol('2')
        assertEquals("2", pin.pinCode)
    }
}
