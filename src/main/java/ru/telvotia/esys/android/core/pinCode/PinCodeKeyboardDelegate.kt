/*
 * Extends the keypad contract with a display-formatted value and onSetText for replacing the whole
 * text at once.
 */
package ru.telvotia.esys.android.core.pinCode

interface PinCodeKeyboardDelegate: PinCodeKeyboardBaseDelegate {
    override val pinCode: String
    val formattedPinCode: String
    override fun onAddPinCodeSymbol(symbol: Char)
    override fun onDeletePinCodeSymbol()
    override fun onFingerPrintClick()
    fun onSetText(str: String)
    override val fingerPrintEnabled: Boolean
}
