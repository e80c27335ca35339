package app.profile

import app.storage.UserIdKey
import keyvalue.Storage

/** The first profile loaded binds the user id; a profile of another user after it fails the check. */
fun UserIdKey.checkUserId(storage: Storage, id: Long): Boolean {
    val stored = read(storage) ?: return write(storage, id)
    return stored == id
}
