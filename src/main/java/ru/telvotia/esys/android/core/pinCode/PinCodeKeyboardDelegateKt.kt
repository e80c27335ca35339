/*
 * A composable factory builds a numeric keypad delegate around a saveable digit string, rebuilt
 * when a caller key changes. Typed input is capped at maxLength and cannot start with zero. Blank
 * text reads as "0" in both pinCode and formattedPinCode. formattedPinCode groups digits by
 * thousands with an ICU DecimalFormat. onSetText writes text directly, with none of the
 * typed-input checks.
 */
package ru.telvotia.esys.android.core.pinCode

import android.icu.text.DecimalFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import java.text.Format

@Composable
fun rememberPinCodeKeyboardDelegate(
    keys: Array<Any?>,
    maxLength: Int = 9,
): PinCodeKeyboardDelegate {
    val pinCodeState = rememberSaveable { mutableStateOf("") }

    return remember(
        *keys,
        pinCodeState,
    ) {
        object : PinCodeKeyboardDelegate {
            override fun onSetText(str: String) {
                pinCodeState.value = str
            }

            override val fingerPrintEnabled: Boolean
                get() = false

            override val pinCode: String
                get() = if(pinCodeState.value.isBlank()) "0" else pinCodeState.value

            override val formattedPinCode: String
                get() {
                    val value = pinCodeState.value
                    var text = if(value.isBlank()) "0" else value
                    // Groups by three, so "1234567" becomes "1,234,567", using the default
                    // locale's separator.
                    val format: Format = DecimalFormat("###,###,###,###,###")
                    try {
                        // toInt fails past Int.MAX_VALUE, for example ten digits passed through
                        // onSetText, which skips both the length and the zero checks.
                        text = format.format(text.toInt())
                    } catch (e: Throwable) {
                        // text that is not a valid int is shown unformatted
                    }
                    return text
                }

            override fun onAddPinCodeSymbol(symbol: Char) {
                // With the default maxLength of 9, typed values stay within Int range for
                // formatting.
                if(pinCodeState.value.length >= maxLength) return
                // Blank plus '0' stays blank, while "1" plus '0' gives "10".
                if(symbol == '0' && pinCodeState.value.isBlank()) return
                pinCodeState.value += symbol
            }

            override fun onDeletePinCodeSymbol() {
                if(pinCodeState.value.isBlank()) return
                pinCodeState.value = pinCodeState.value.substring(0, pinCodeState.value.lastIndex)
            }

            override fun onFingerPrintClick() {
            }
        }
    }
}
