/*
 * Maps an integer code to a new ChangePinCodeScreen, and can be passed wherever an (Int) ->
 * ChangePinCodeScreen function is expected.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.setting.changePinCode.ChangePinCodeScreen

internal object ChangePinCodeScreenFactory : (Int) -> ChangePinCodeScreen {
    override fun invoke(code: Int): ChangePinCodeScreen {
        return ChangePinCodeScreen(code)
    }
}
