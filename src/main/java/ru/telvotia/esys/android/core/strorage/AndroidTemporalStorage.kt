/*
 * Stores small Int, Long, String, Float and Boolean values under string keys in a private
 * SharedPreferences file named "TEMP". Only the Long and String pairs and clearAll fulfil
 * TemporalStorage; the other types are extra members on this class. Each write opens an editor,
 * changes one key and calls apply, so the change is visible to later reads at once and reaches
 * disk in the background. Reads return the caller's default when the key is absent.
 */
package ru.telvotia.esys.android.core.strorage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import storage.TemporalStorage

internal class AndroidTemporalStorage(application: Application) : TemporalStorage {

    private val sharedPrefs: SharedPreferences = application.getSharedPreferences(
        "TEMP", Context.MODE_PRIVATE
    )

    fun get(key: String, defaultValue: Int): Int = sharedPrefs.getInt(key, defaultValue)

    fun set(key: String, value: Int) {
        sharedPrefs.edit()
            .putInt(key, value)
            .apply()
    }

    override fun get(key: String, defaultValue: Long): Long = sharedPrefs.getLong(key, defaultValue)

    override fun set(key: String, value: Long) {
        sharedPrefs.edit()
            .putLong(key, value)
            .apply()
    }

    /**
     * getString is nullable in the platform signature, so the elvis operator keeps this method's
     * non-null String result.
     */
    override fun get(key: String, defaultValue: String): String =
        sharedPrefs.getString(key, defaultValue) ?: defaultValue

    override fun set(key: String, value: String) {
        sharedPrefs.edit()
            .putString(key, value)
            .apply()
    }

    fun get(key: String, defaultValue: Float): Float = sharedPrefs.getFloat(key, defaultValue)

    fun set(key: String, value: Float) {
        sharedPrefs.edit()
            .putFloat(key, value)
            .apply()
    }

    fun get(key: String, defaultValue: Boolean): Boolean = sharedPrefs.getBoolean(key, defaultValue)

    fun set(key: String, value: Boolean) {
        sharedPrefs.edit()
            .putBoolean(key, value)
            .apply()
    }

    /**
     * Clears every key in "TEMP", including keys written through the Int, Float and Boolean
     * setters that the interface does not know about.
     */
    override fun clearAll() {
        sharedPrefs.edit()
            .clear()
            .apply()
    }

    fun remove(key: String) {
        sharedPrefs.edit()
            .remove(key)
            .apply()
    }
}
