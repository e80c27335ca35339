/*
 * Keeps typed key-value pairs in a private SharedPreferences file named "PREF" and serves them
 * through SessionStore for Long and String values and clearing, with extra Int, Float, Boolean and
 * remove helpers. Each write opens its own editor and calls apply(), so the in-memory value
 * changes at once while the disk write finishes later.
 */
package ru.telvotia.esys.android.core.strorage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import storage.SessionStore

class AndroidPrefsStorage(application: Application) : SessionStore {
    private val sharedPrefs: SharedPreferences =
        application.getSharedPreferences("PREF", Context.MODE_PRIVATE)

    /**
     * Not part of SessionStore; reading a key with a getter of another type than the one that
     * wrote it throws ClassCastException.
     */
    fun get(key: String, defaultValue: Int): Int = sharedPrefs.getInt(key, defaultValue)
    fun set(key: String, value: Int) = sharedPrefs.edit().putInt(key, value).apply()

    override fun get(key: String, defaultValue: Long): Long = sharedPrefs.getLong(key, defaultValue)
    override fun set(key: String, value: Long) = sharedPrefs.edit().putLong(key, value).apply()

    /**
     * getString is nullable on the Java side, so the elvis keeps the non-null String result.
     */
    override fun get(key: String, defaultValue: String): String =
        sharedPrefs.getString(key, defaultValue) ?: defaultValue

    override fun set(key: String, value: String) = sharedPrefs.edit().putString(key, value).apply()

    fun get(key: String, defaultValue: Float): Float = sharedPrefs.getFloat(key, defaultValue)
    fun set(key: String, value: Float) = sharedPrefs.edit().putFloat(key, value).apply()

    fun get(key: String, defaultValue: Boolean): Boolean =
        sharedPrefs.getBoolean(key, defaultValue)

    fun set(key: String, value: Boolean) = sharedPrefs.edit().putBoolean(key, value).apply()

    /**
     * Removes every key in "PREF", including those written by the Int, Float and Boolean setters.
     */
    override fun clearAll() {
        sharedPrefs.edit().clear().apply()
    }

    fun remove(key: String) = sharedPrefs.edit().remove(key).apply()
}
