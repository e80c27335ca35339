package ru.telvotia.esys.android

import android.content.Context
import android.content.Intent
import ru.telvotia.esys.android.auth.AuthActivity
import ru.telvotia.esys.android.core.WidgetDeeplinkAction as DeeplinkAction

/**
 * What the balance widget's taps open: the app from its entry, log-in, or the top-up by the
 * balance link (which names no account, so the id is not carried). App builds it; no file held it.
 */
class WidgetDeeplinkAction : DeeplinkAction {

    override fun createMainIntent(context: Context): Intent = PreviewActivity.createIntent(context)

    override fun createAuthIntent(context: Context): Intent = AuthActivity.createIntent(context)

    override fun createPaymentIntent(accounId: Long): Intent = DeepLinkActivity.createIntent("esys-mobile://balance")
}
