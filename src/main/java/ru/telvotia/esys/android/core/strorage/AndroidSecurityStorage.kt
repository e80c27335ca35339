/*
 * Keeps app values in an encrypted SharedPreferences store, with each value encrypted by a Tink
 * AEAD whose associated data is a key derived from the user's PIN. On first construction a random
 * auth token is created and persisted. setPinCode encrypts that token under a PIN-derived key, and
 * checkPinCode or checkBiometric recover and test that key. A successful PIN or biometric step
 * must set secretKey before any get or set call, because setValue and getValue dereference it with
 * !!. The biometric path wraps the derived key with an authentication-bound Android Keystore
 * AES/CBC key.
 */
package ru.telvotia.esys.android.core.strorage

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.biometric.BiometricPrompt
import androidx.core.content.edit

import buildinfo.BuildInfo
import buildinfo.BuildMode

import com.google.crypto.tink.Aead
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.JsonKeysetReader
import com.google.crypto.tink.JsonKeysetWriter
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle

import encoding.decodeBase64Bytes
import encoding.encodeBase64

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec

import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.asKotlinRandom

import ru.telvotia.esys.android.core.Deps

import secureprefs.securedSharedPrefs

import storage.SecurityStorage

/**
 * Treats null and zero-length decrypt results alike, so callers need a single check for failure.
 */
private fun ByteArray?.isNullOrEmpty() = this == null || isEmpty()

class AndroidSecurityStorage(application: Application): SecurityStorage {
    private val securedSharedPrefs: SharedPreferences by lazy {
        securedSharedPrefs(name = "main_storage", masterKeyAlias = "main_storage_key", context =  application)
    }
    // Assigned in init from the stored token or from a new 32-character random string, so every
    // setPinCode call encrypts the same token.
    private var authToken: String
    private val secretKeyFactory by lazy { SecretKeyFactory.getInstance("PBKDF2withHmacSHA256") }
    // The PBKDF2-derived key bytes. It is null until setPinCode, or a successful checkPinCode or
    // checkBiometric, assigns it.
    private var secretKey: ByteArray? = null

    // The keyset is kept in the app files dir; a new one is generated when it can't be read
    private val aead by lazy {
        val keysetPath = "${Deps.app.filesDir}/keyset.json"
        val keysetHandle = try {
            // Reads the keyset as plaintext JSON from the file.
            CleartextKeysetHandle.read(JsonKeysetReader.withInputStream(FileInputStream(File(keysetPath))))
        } catch (e: Throwable) {
            // Any Throwable, such as a missing or unparsable file, leads to a new keyset that
            // overwrites the file. Entries encrypted under an earlier keyset then no longer
            // decrypt.
            KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).also {
                CleartextKeysetHandle.write(it, JsonKeysetWriter.withOutputStream(FileOutputStream(File(keysetPath))))
            }
        }
        keysetHandle.getPrimitive(Aead::class.java)
    }
    private val keyStore by lazy {
        // The instance is not usable until load(null), which the biometric methods call before
        // each use.
        KeyStore.getInstance(ANDROID_KEY_STORE)
    }

    init {
        // Reading here forces the lazy encrypted prefs to open during construction. The token is
        // written only when none is stored yet.
        authToken = securedSharedPrefs.getString(KEY_AUTH_TOKEN, null) ?: getRandomString().also {
            securedSharedPrefs.edit { putString(KEY_AUTH_TOKEN, it) }
        }
    }

    private fun generateSalt(lengthByte: Int = 32): ByteArray {
        val salt = ByteArray(lengthByte)

        val random = SecureRandom()
        random.nextBytes(salt)

        return salt
    }

    private fun getRandomString(length: Int = 32): String {
        // The pool has 62 characters (26 + 26 + 10), and one is drawn per position through a
        // SecureRandom-backed Kotlin Random.
        val charPool = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val random = SecureRandom().asKotlinRandom()
        return (1..length)
            .map { charPool.random(random) }
            .joinToString("")
    }

    private fun createSecretKey(
        passphraseOrPin: CharArray,
        salt: ByteArray,
        iterations: Int = DEFAULT_ITERATIONS,
        outputKeyLength: Int = DEFAULT_KEY_LENGTH
    ): SecretKey {
        // The key length is given in bits, so 256 yields a 32-byte encoded key.
        val keySpec = PBEKeySpec(
            passphraseOrPin,
            salt,
            iterations,
            outputKeyLength,
        )
        return secretKeyFactory.generateSecret(keySpec)
    }

    override fun setPinCode(pinCode: String) {
        val salt = generateSalt()
        // A fresh salt on each call replaces the stored one. Values saved earlier with setValue
        // used the previous key as associated data, so they decrypt only with that key.
        secretKey = createSecretKey(pinCode.toCharArray(), salt).encoded

        // the derived key is passed to the AEAD as associated data
        val privTokenEncrypted = aead.encrypt(authToken.toByteArray(), secretKey)
        val authTokenEncryptedStr = privTokenEncrypted.encodeBase64()

        val saltStr = salt.encodeBase64()
        // The token, its salt and the exists flag are written in one batched edit.
        securedSharedPrefs.edit {
            putString(KEY_PIN_CODE, authTokenEncryptedStr)
            putString(KEY_PIN_CODE + SALT_SUFFIX, saltStr)
            putBoolean(KEY_IS_PIN_CODE_EXIST, true)
        }
    }

    override fun checkPinCode(pinCode: String): Boolean {
        // Reads the entry "pin_code_salt", which setPinCode must have written first.
        val saltStr = securedSharedPrefs.getString(KEY_PIN_CODE + SALT_SUFFIX, null)
        val salt = Base64.decode(saltStr, Base64.DEFAULT)!!

        // Only the PIN given to setPinCode, with the same salt and defaults, reproduces the same
        // 32 bytes.
        val key = createSecretKey(pinCode.toCharArray(), salt).encoded
        val privTokenEncryptedStr = securedSharedPrefs.getString(KEY_PIN_CODE, null)
        val privTokenEncrypted = privTokenEncryptedStr.decodeBase64Bytes()
        var res : ByteArray?
        try {
            // Decrypt throws GeneralSecurityException when the associated data differs, which is
            // how a wrong PIN is detected.
            res = aead.decrypt(privTokenEncrypted, key)
        } catch (e: GeneralSecurityException) {
            if (BuildInfo.mode == BuildMode.DEBUG) {
                e.printStackTrace()
            }

            res = null
        }

        // Only a successful decrypt replaces secretKey, so a wrong PIN leaves any earlier key in
        // place.
        if (!res.isNullOrEmpty()) {
            secretKey = key
        }

        return !res.isNullOrEmpty()
    }

    override fun checkPinCodeExist(): Boolean {
        return securedSharedPrefs.getBoolean(KEY_IS_PIN_CODE_EXIST, false)
    }

    override fun clearAll() {
        // Removes every entry, including the token, salt and flags. The in-memory authToken and
        // secretKey stay as they are until a new instance is constructed.
        securedSharedPrefs.edit { clear() }
    }

    // Numbers are stored as text. toLong throws NumberFormatException if the stored text is not a
    // long, for example "abc" saved through set(String).
    override fun get(key: String, defaultValue: Long): Long = getValue(key, defaultValue.toString()).toLong()

    override fun set(key: String, value: Long) {
        setValue(key, value.toString())
    }

    override fun get(key: String, defaultValue: String): String = getValue(key, defaultValue)

    override fun set(key: String, value: String) {
        setValue(key, value)
    }

    // These Float, Int and Boolean overloads are not part of SecurityStorage and are reachable
    // only through this class type.
    fun get(key: String, defaultValue: Float): Float = getValue(key, defaultValue.toString()).toFloat()

    fun set(key: String, value: Float) {
        setValue(key, value.toString())
    }

    fun get(key: String, defaultValue: Int): Int = getValue(key, defaultValue.toString()).toInt()

    fun set(key: String, value: Int) {
        setValue(key, value.toString())
    }

    // toBoolean yields true only for "true" in any letter case; any other stored text reads as
    // false.
    fun get(key: String, defaultValue: Boolean): Boolean = getValue(key, defaultValue.toString()).toBoolean()

    fun set(key: String, value: Boolean) {
        setValue(key, value.toString())
    }

    private fun setValue(key: String, value: String) {
        // The value is bound to secretKey as associated data, so reading it back needs the same
        // derived key.
        val privTokenEncrypted = aead.encrypt(value.toByteArray(), secretKey!!)
        val encValue = privTokenEncrypted.encodeBase64()

        securedSharedPrefs.edit {
            putString(key, encValue)
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun getValue(key: String, defaultValue: String): String {
        val masterKey = secretKey!!
        val masterKeyText = securedSharedPrefs.getString(key, null)
        // A missing entry gets the default written back encrypted, so later reads return that
        // stored default.
        return if (masterKeyText == null) {
            setValue(key, defaultValue)
            defaultValue
        } else {
            val authTokenEncrypted = masterKeyText.decodeBase64Bytes()
            // A GeneralSecurityException from a mismatched key propagates to the caller and is not
            // caught here.
            val decryptedKey = aead.decrypt(authTokenEncrypted, masterKey)
            decryptedKey.decodeToString()
        }
    }

    @SuppressLint("MissingPermission")
    fun createEncryptionCryptoObject(callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt.CryptoObject? {
        try {
            keyStore.load(null)

            val keyBuilder = KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)

            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE
            )
            keyGenerator.init(keyBuilder.build())

            keyGenerator.generateKey()
        } catch (e: Exception) {
            callback.onAuthenticationError(
                14,
                e.localizedMessage ?: e.message ?: ""
            )
            return null
        }

        keyStore.load(null)
        val key = keyStore.getKey(KEY_NAME, null)

        val cipher = Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE
        )

        // Encrypt-mode init creates a random IV. It is stored next because
        // createDecryptionCryptoObject needs it.
        cipher.init(Cipher.ENCRYPT_MODE, key)

        securedSharedPrefs.edit {
            putString(KEY_IV, cipher.iv.encodeBase64())
        }

        return BiometricPrompt.CryptoObject(cipher)
    }

    @SuppressLint("MissingPermission")
    fun createDecryptionCryptoObject(): BiometricPrompt.CryptoObject? {
        keyStore.load(null)
        val key = keyStore.getKey(KEY_NAME, null)
        // Any failure here, such as a missing IV or key, becomes a null result.
        return runCatching {
            val cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_NONE
            )
            val iv = securedSharedPrefs.getString(KEY_IV, null)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv.decodeBase64Bytes()))
            BiometricPrompt.CryptoObject(cipher)
        }.getOrNull()
    }

    @SuppressLint("MissingPermission")
    fun registerBiometric(result: BiometricPrompt.AuthenticationResult) {
        // CBC with no padding needs input whose length is a multiple of 16. The 32-byte derived
        // key fills exactly two blocks.
        val secret = result.cryptoObject?.cipher?.doFinal(secretKey)
        securedSharedPrefs.edit {
            putString(KEY_SECRET, secret.encodeBase64())
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun checkBiometric(result: BiometricPrompt.AuthenticationResult) : Boolean {
        val key = securedSharedPrefs.getString(KEY_SECRET, null)
        val crypt = key.decodeBase64Bytes()
        // Unwraps the stored derived key with the authenticated cipher, which must come from
        // createDecryptionCryptoObject.
        val secret = result.cryptoObject!!.cipher!!.doFinal(crypt)
        var res: ByteArray? = null
        try {
            // The recovered key is tested the same way checkPinCode tests its key: by decrypting
            // the stored token.
            res = aead.decrypt(securedSharedPrefs.getString(KEY_PIN_CODE, null).decodeBase64Bytes(), secret)
        } catch (e: GeneralSecurityException) {
        }

        if (!res.isNullOrEmpty()) {
            secretKey = secret
        }

        return !res.isNullOrEmpty()
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun setBiometricEnabled(enabled: Boolean) {
        // Only records the preference; it creates no keys and stores no secret.
        securedSharedPrefs.edit {
            putBoolean(KEY_IS_BIOMETRIC_ENABLED, enabled)
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun isBiometricEnabled() : Boolean {
        return securedSharedPrefs.getBoolean(KEY_IS_BIOMETRIC_ENABLED, false)
    }

    fun remove(key: String) {
        securedSharedPrefs.edit {
            remove(key)
        }
    }

    companion object {
        private const val KEY_PIN_CODE = "pin_code"
        private const val KEY_IS_PIN_CODE_EXIST = "is_pin_code_exist"
        private const val KEY_NAME = "biometric_key"
        private const val SALT_SUFFIX = "_salt"
        private const val KEY_SECRET = "secret"
        private const val KEY_IV = "iv"
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_IS_BIOMETRIC_ENABLED = "is_biometric_enabled"

        /**
         * PBKDF2 runs 10000 iterations to produce a 256-bit key.
         */
        private const val DEFAULT_ITERATIONS = 10000
        private const val DEFAULT_KEY_LENGTH = 256

        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
