/*
 * Builds the intents that widget deep links open; the payment intent takes an account id instead
 * of a context.
 */
package ru.telvotia.esys.android.core

import android.content.Context
import android.content.Intent

interface WidgetDeeplinkAction {
    fun createMainIntent(context: Context): Intent
    fun createAuthIntent(context: Context): Intent
    fun createPaymentIntent(accounId: Long): Intent
}
