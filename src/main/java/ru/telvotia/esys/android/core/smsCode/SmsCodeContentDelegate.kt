package ru.telvotia.esys.android.core.smsCode

import ru.telvotia.esys.android.common.field.delegate.ValidatedTextInputFieldDelegate

abstract class SmsCodeContentDelegate : ValidatedTextInputFieldDelegate {
    abstract val smsCodeContentState: SmsCodeContentState

    /**
     * checkSmsCode calls this only when the input has exactly four characters.
     */
    abstract fun onSendSmsCode(smsCode: String)

    // The code is sent as soon as all four digits are entered
    fun checkSmsCode(smsCode: String) {
        if (smsCode.length == 4) onSendSmsCode(smsCode)
    }
}
