/*
 * Builds SharedPreferences that encrypt every value. securedSharedPrefs gets or creates a Tink
 * AEAD keyset and wraps the plain preference file in SecuredSharedPreferences. Writes go through
 * Editor, which prefixes each value with a type letter and seals it under its key, and reads
 * reverse this in open and read. Keys themselves stay as plain text, so contains and the key set
 * of getAll come straight from the underlying file.
 */
package secureprefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * SharedPreferences file [name] whose values are sealed with an AES-GCM keyset; the keyset is kept
 * in "[name]_keyset", wrapped by the Android Keystore key [masterKeyAlias] where the keystore is
 * there.
 */
fun securedSharedPrefs(name: String, masterKeyAlias: String, context: Context): SharedPreferences {
    // Registers the AEAD key types with Tink before the keyset manager asks for an AES-GCM key.
    AeadConfig.register()
    // The keyset is saved under pref "keyset" in file "name_keyset"; build creates it from the
    // AES256_GCM template on first use and reads it back later.
    val aead = AndroidKeysetManager.Builder()
        .withSharedPref(context, "keyset", "${name}_keyset")
        .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
        .withMasterKeyUri("android-keystore://$masterKeyAlias")
        .build()
        .keysetHandle
        .getPrimitive(Aead::class.java)
    // MODE_PRIVATE keeps the value file private to the app; it holds only sealed text.
    return SecuredSharedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE), aead)
}

/**
 * Each value is stored as the Base64 of the sealed "type letter + text", with its key as the
 * associated data, so a value moved under another key does not open.
 */
private class SecuredSharedPreferences(
    private val prefs: SharedPreferences,
    private val aead: Aead,
) : SharedPreferences {

    /**
     * The key is the associated data, so a value only decrypts under the key it was written with;
     * NO_WRAP keeps the Base64 on one line.
     */
    private fun seal(key: String, value: String): String =
        Base64.encodeToString(aead.encrypt(value.toByteArray(), key.toByteArray()), Base64.NO_WRAP)

    /**
     * A missing key gives null; a value that fails to decrypt makes Tink throw a
     * GeneralSecurityException.
     */
    private fun open(key: String): String? = prefs.getString(key, null)
        ?.let { aead.decrypt(Base64.decode(it, Base64.NO_WRAP), key.toByteArray()).decodeToString() }

    /**
     * The first character is the type letter and the rest is the value, for example "i42" reads
     * back as the Int 42.
     */
    private fun read(key: String): Any? {
        val text = open(key) ?: return null
        val value = text.substring(1)
        // 's' strings fall to the else branch and come back as text; 'S' text is split on the NUL
        // separator, and empty text reads as an empty set.
        return when (text[0]) {
            'i' -> value.toInt()
            'l' -> value.toLong()
            'f' -> value.toFloat()
            'b' -> value.toBoolean()
            'S' -> if (value.isEmpty()) emptySet() else value.split('\u0000').toSet()
            else -> value
        }
    }

    /**
     * Every stored key is decrypted and parsed here, one read per key.
     */
    override fun getAll(): Map<String, *> = prefs.all.keys.associateWith { read(it) }

    /**
     * A key stored as another type makes the cast throw ClassCastException, as plain
     * SharedPreferences does; only a missing key gives the default.
     */
    override fun getString(key: String, defValue: String?): String? = read(key) as String? ?: defValue

    /**
     * The cast cannot check the set's element type; read only builds sets of strings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        read(key) as Set<String>? ?: defValues

    override fun getInt(key: String, defValue: Int): Int = read(key) as Int? ?: defValue

    override fun getLong(key: String, defValue: Long): Long = read(key) as Long? ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = read(key) as Float? ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = read(key) as Boolean? ?: defValue

    /**
     * Checks the plain key without decrypting its value.
     */
    override fun contains(key: String): Boolean = prefs.contains(key)

    /**
     * Each editor wraps a fresh editor of the underlying file, so nothing is written until commit
     * or apply.
     */
    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * An inner class, so put can reach the outer seal and its AEAD.
     */
    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

        // A null value removes the key; any other value is written as its type letter plus its
        // text, for example putLong(k, 7) seals "l7".
        private fun put(key: String, type: Char, value: Any?) = apply {
            if (value == null) editor.remove(key) else editor.putString(key, seal(key, "$type$value"))
        }

        override fun putString(key: String, value: String?) = put(key, 's', value)

        // Set items are joined with NUL characters; read splits them apart again.
        override fun putStringSet(key: String, values: Set<String>?) = put(key, 'S', values?.joinToString("\u0000"))

        override fun putInt(key: String, value: Int) = put(key, 'i', value)

        override fun putLong(key: String, value: Long) = put(key, 'l', value)

        override fun putFloat(key: String, value: Float) = put(key, 'f', value)

        override fun putBoolean(key: String, value: Boolean) = put(key, 'b', value)

        // Remove and clear act on the stored keys directly, with nothing to seal.
        override fun remove(key: String) = apply { editor.remove(key) }

        override fun clear() = apply { editor.clear() }

        // Commit and apply write whatever the wrapped editor has staged, so the values are already
        // sealed.
        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }
}
