package initialization

import com.google.crypto.tink.aead.AeadConfig

/**
 * Set-up the platform code needs before the first screen: the Tink AEAD key types that the secured
 * storage's keyset templates name.
 */
object PlatformInitializer {
    fun initialize() {
        AeadConfig.register()
    }
}
