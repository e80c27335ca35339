/*
 * Implements ActivityNavigator by starting the auth or main screen from the given context, using
 * each activity's own createIntent, while mock navigation deliberately does nothing.
 */
package ru.telvotia.esys.android

import android.content.Context
import ru.telvotia.esys.android.auth.AuthActivity
import ru.telvotia.esys.android.core.ActivityNavigator

internal class ActivityNavigatorImpl : ActivityNavigator {

    override fun navigateToAuth(context: Context) {
        context.startActivity(AuthActivity.createIntent(context))
    }

    override fun navigateToMain(context: Context) {
        context.startActivity(MainActivity.createIntent(context))
    }

    override fun navigateToMock(context: Context) {
        // No mock screen in this build
    }

}
