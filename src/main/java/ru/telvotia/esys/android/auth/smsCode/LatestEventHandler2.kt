/*
 * Handles each event at most once per holder. When the event id exceeds the stored id, it
 * navigates to a GuestScreenFactory destination built from the event's String payload. It then
 * clears the SMS code field and records the id.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.ui.text.input.TextFieldValue
import app.compose.util.ComposeUtils.setHolderValue
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate
import ru.telvotia.esys.android.auth.smsCode.GuestScreenFactory as ScreenContent1

class LatestEventHandler2 (
    private val intHolder: Holder<Int>,
    private val navController: NavController,
    private val smsCodeContentDelegate: SmsCodeContentDelegate,
    private val viewModel: AuthSmsCodeViewModel,
) : suspend (UdfEventData) -> Unit {

    override suspend operator fun invoke(data: UdfEventData) {
        // Only events newer than the last handled one are processed
        if (data.id > intHolder.value) {
            // Throws ClassCastException if the payload is not a String.
            val phone = data.event.data as String
            navController.navigate(ScreenContent1(viewModel, phone))
            smsCodeContentDelegate.textFieldValue = TextFieldValue()
            // The id is stored last, so a failing cast or navigate leaves the holder unchanged.
            // For example, with holder 3, id 3 is skipped, while id 4 runs and sets the holder to
            // 4.
            setHolderValue(data.id, intHolder)
        }
    }
}
