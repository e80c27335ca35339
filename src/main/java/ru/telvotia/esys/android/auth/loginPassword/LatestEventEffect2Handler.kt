/*
 * When an event newer than the last handled one arrives, sets the login-and-password error flag to
 * true and stores that event's id, so a repeated event changes nothing.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.MutableState
import app.compose.util.ComposeUtils
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class LatestEventEffect2Handler(
    private val intHolder: Holder<Int>,
    private val loginAndPasswordError: MutableState<Boolean?>,
) {
    suspend fun handle(data: UdfEventData) {
        val triggerEventId = data.id
        // Only ids above the stored one pass: with 3 stored, id 3 returns here and id 4 goes on.
        if (triggerEventId <= intHolder.value) return

        val triggerEvent = data.event
        triggerEvent.data

        loginAndPasswordError.value = true
        ComposeUtils.setHolderValue(triggerEventId, intHolder)
    }
}
