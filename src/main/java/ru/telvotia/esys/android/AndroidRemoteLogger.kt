/*
 * Reports to Sentry through the current hub as an ErrorReporter: exceptions with an empty Hint,
 * messages at INFO level, log data as INFO breadcrumbs, and the user identity.
 */
package ru.telvotia.esys.android

import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User
import app.logging.ErrorReporter
import app.logging.RemoteLogData

class AndroidRemoteLogger : ErrorReporter {

    override fun captureException(t: Throwable) {
        val hub = Sentry.getCurrentHub()
        hub.captureException(t, Hint())
    }

    override fun captureMessage(message: String) {
        val hub = Sentry.getCurrentHub()
        hub.captureMessage(message, SentryLevel.INFO)
    }

    override fun sendRemoteLogData(logCategory: RemoteLogData, data: MutableMap<Any?, Any?>) {
        val requestBreadcrumb = Breadcrumb().apply {
            category = logCategory.name
            level = SentryLevel.INFO

            // Every key is cast to String, so a map with a non-string key throws
            // ClassCastException here and no breadcrumb is added.
            data.forEach { (key, value) -> setData(key as String, value) }
        }

        Sentry.getCurrentHub().addBreadcrumb(requestBreadcrumb)
    }

    override fun setLoggingUserData(userId: Long, userName: String, userData: MutableMap<Any?, Any?>) {
        val user = User().apply {
            // The numeric user id is sent as its decimal string, for example 42 becomes "42".
            id = userId.toString()
            username = userName
            data = userData.toMap() as Map<String, String>
        }
        Sentry.getCurrentHub().setUser(user)
    }

}
