/*
 * Navigates to LoginSuccessRoute at most once per token event. The holder stores the last handled
 * event id, and each newer event's TokenData payload is handed to the route.
 */
package ru.telvotia.esys.android.auth.loginPassword

import app.compose.util.ComposeUtils.setHolderValue
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.auth.loginPassword.PinCodeRegisterScreenFactory as LoginSuccessRoute
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController

internal class TokenNavigationEffect internal constructor(

    private val intHolder: Holder<Int>,

    private val navController: NavController

) {

    // Handles only events newer than the last one stored in the holder
    internal fun handle(data: UdfEventData) {

        if (data.id <= intHolder.value) return

        // The payload must be TokenData, or the cast throws and the event is left unmarked.
        navController.navigate(LoginSuccessRoute(data.event.data as TokenData))

        // The id is recorded only after navigate returns, so an event whose navigation throws is
        // not marked handled and may be retried.
        setHolderValue(data.id, intHolder)

    }

}
