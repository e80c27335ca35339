package ru.telvotia.esys.android.widgets.common

import android.content.Context
import secureprefs.securedSharedPrefs

/**
 * The widget's own encrypted storage (the PIN code it checks before loading the balance), kept
 * apart from the app's main storage.
 */
class EncryptedWidgetPrefs(context: Context) {
    private val prefs = securedSharedPrefs(name = "widget_storage", masterKeyAlias = "widget_storage_key", context = context)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
