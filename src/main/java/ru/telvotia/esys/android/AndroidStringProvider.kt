/*
 * Turns numeric error-message ids into localized text: the id is a position in localeList, and the
 * resource there is read through the application held in Deps.
 */
package ru.telvotia.esys.android

import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.gms.R
import app.resource.ResourceProvider

class AndroidStringProvider : ResourceProvider {

    private val localeList = listOf(
        R.string.error_default_redirect_response,               // 0
        R.string.error_default_client_request,                  // 1
        R.string.error_default_server_response,                 // 2
        R.string.error_internet_connection,                     // 3
        R.string.error_server_timeout,                          // 4
        R.string.error_serialization,                           // 5
        R.string.error_unknown,                                 // 6
        R.string.error_send_push_token,                         // 7
        R.string.error_auth_refresh,                            // 8
    )

    init {
        // Guards that the list still holds at least nine entries, ids 0 to 8, which callers
        // address by position.
        check(localeList.size >= 9) { "Not actual locale state" }
    }

    override fun getString(id: Int): String {
        // An id outside 0..8 throws IndexOutOfBoundsException; id 3, for example, yields the
        // internet connection error text.
        return Deps.app.getString(localeList[id])
    }

}
