package storage

import keyvalue.Storage

/**
 * The encrypted store: tokens and the session under the app.storage keys, and the pin code.
 */
interface SecurityStorage : Storage {
    fun setPinCode(pinCode: String)

    fun checkPinCode(pinCode: String): Boolean

    fun checkPinCodeExist(): Boolean
}
