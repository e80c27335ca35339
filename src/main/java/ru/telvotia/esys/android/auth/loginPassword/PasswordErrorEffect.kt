/*
 * Sets a password error message at most once per event. The holder stores the id of the last
 * handled event, so replayed or older events leave the field untouched.
 */
package ru.telvotia.esys.android.auth.loginPassword

import app.compose.util.ComposeUtils.setHolderValue
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.field.password.PasswordInputFieldDelegate
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class PasswordErrorEffect internal constructor(

    private val intHolder: Holder<Int>,

    private val passwordDelegate: PasswordInputFieldDelegate

) {

    // Handles only events newer than the last one stored in the holder
    internal fun handle(data: UdfEventData) {

        if (data.id <= intHolder.value) return

        // The payload must be a String, or the cast throws before the id is stored.
        passwordDelegate.errorMessage = data.event.data as String

        // For example, ids 3 then 3 set the message once, while a later 4 sets it again.
        setHolderValue(data.id, intHolder)

    }

}
