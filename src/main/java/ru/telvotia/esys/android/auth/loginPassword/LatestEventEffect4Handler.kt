/*
 * Takes the text payload of each new event, sets it as the login field delegate's error message,
 * and then stores the event id in the holder so older or repeated ids are ignored.
 */
package ru.telvotia.esys.android.auth.loginPassword

import app.compose.util.ComposeUtils
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.field.delegate.CommonValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class LatestEventEffect4Handler(
    private val intHolder: Holder<Int>,
    private val loginDelegate: CommonValidatedTextInputFieldDelegate,
) {
    suspend fun handle(data: UdfEventData) {
        val triggerEventId = data.id
        // Stale check: with 5 stored, ids 5 and below return here and 6 goes on.
        if (triggerEventId <= intHolder.value) return

        val triggerEvent = data.event
        // A null payload is passed on unchanged as the error message, and a non-String payload
        // throws ClassCastException.
        val triggerEventData = triggerEvent.data as String?

        loginDelegate.errorMessage = triggerEventData
        ComposeUtils.setHolderValue(triggerEventId, intHolder)
    }
}
