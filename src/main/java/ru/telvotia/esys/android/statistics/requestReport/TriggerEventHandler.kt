/*
 * Applies an email error event at most once, using a shared holder to keep the highest event id
 * handled so far.
 */
package ru.telvotia.esys.android.statistics.requestReport

import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.field.delegate.CommonValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.udf.UdfEventData

class TriggerEventHandler(
    private val intHolder: Holder<Int>,
    private val emailDelegate: CommonValidatedTextInputFieldDelegate
) {

    suspend fun handle(data: UdfEventData) {
        // Skip events that were already handled
        if (data.id <= intHolder.value) {
            return
        }

        // The payload must be a String or this cast throws. The string becomes the email field's
        // error message.
        val value = data.event.data as String

        emailDelegate.errorMessage = value

        // For example, with the holder at 5, id 5 is skipped, while id 6 is applied and stored.
        intHolder.value = data.id
    }
}
