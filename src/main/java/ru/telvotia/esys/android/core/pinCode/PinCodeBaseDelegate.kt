/*
 * Merges the input warning and keyboard contracts into one pin code delegate, adding a loading
 * flag, a writable error message and hooks to clear the code or react once it is filled.
 */
package ru.telvotia.esys.android.core.pinCode

import ru.telvotia.esys.android.common.field.content.InputWarningDelegate

interface PinCodeBaseDelegate : InputWarningDelegate, PinCodeKeyboardBaseDelegate {
    val loading: Boolean
    override val pinCode: String
    override var errorMessage: String?
    override val fingerPrintEnabled: Boolean
    fun clearPinCode()
    fun onPinCodeFilled()
    override fun onAddPinCodeSymbol(symbol: Char)
    override fun onDeletePinCodeSymbol()
    override fun onFingerPrintClick()
}
