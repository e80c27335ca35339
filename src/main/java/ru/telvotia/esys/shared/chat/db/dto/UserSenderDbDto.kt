/*
 * Realm-stored sender record keyed by userId, with optional profile and contact fields that may
 * each be null.
 */
package ru.telvotia.esys.shared.chat.db.dto

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class UserSenderDbDto() : RealmObject {
    /**
     * Realm primary key, so each stored sender must have a distinct userId.
     */
    @PrimaryKey
    var userId: String = ""
    var name: String? = null
    var photo: String? = null
    var url: String? = null
    var phone: String? = null
    var email: String? = null
    var invite: String? = null
}
