/*
 * Handles each event at most once per holder. A newer id leads to navigation to a
 * PinCodeRegisterScreenFactory destination built from the event's TokenData payload. The SMS code
 * field is then emptied and the id stored.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.ui.text.input.TextFieldValue
import app.compose.util.ComposeUtils.setHolderValue
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate
import ru.telvotia.esys.android.auth.smsCode.PinCodeRegisterScreenFactory as ScreenContent2

class LatestEventHandler4 (
    private val intHolder: Holder<Int>,
    private val navController: NavController,
    private val smsCodeContentDelegate: SmsCodeContentDelegate,
) : suspend (UdfEventData) -> Unit {

    override suspend operator fun invoke(data: UdfEventData) {
        // Only events newer than the last handled one are processed
        if (data.id > intHolder.value) {
            // Throws ClassCastException when the payload is not TokenData.
            val tokenData = data.event.data as TokenData
            navController.navigate(ScreenContent2(tokenData))
            smsCodeContentDelegate.textFieldValue = TextFieldValue()
            // The id is written after navigation succeeds, so an exception earlier leaves the same
            // id eligible again. For example, with holder 0 and id 2, the event is handled and the
            // holder becomes 2.
            setHolderValue(data.id, intHolder)
        }
    }
}
