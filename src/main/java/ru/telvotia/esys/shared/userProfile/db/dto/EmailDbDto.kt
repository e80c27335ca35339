/*
 * Realm-stored email address linked to a user id, with a flag for mailing.
 */
package ru.telvotia.esys.shared.userProfile.db.dto

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class EmailDbDto : RealmObject {
    /**
     * Realm primary key; defaults to 0, so each stored record needs its own id.
     */
    @PrimaryKey
    var id: Long = 0
    var userId: Long = 0
    var email: String = ""
    var forMailing: Boolean = false
}
