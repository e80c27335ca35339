/*
 * A keypad delegate contract covering the entered text, symbol edits and an optional fingerprint
 * action.
 */
package ru.telvotia.esys.android.core.pinCode

interface PinCodeKeyboardBaseDelegate {
    val pinCode: String
    fun onAddPinCodeSymbol(symbol: Char)
    fun onDeletePinCodeSymbol()
    fun onFingerPrintClick()
    val fingerPrintEnabled: Boolean
}
