/*
 * Realm object storing one contact linked to a user id: an optional phone number and three boolean
 * flags.
 */
package ru.telvotia.esys.shared.userProfile.db.dto

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import ru.telvotia.esys.shared.core.db.dto.PhoneNumberDbDto

class ContactDbDto: RealmObject {
    /**
     * Realm primary key, so each stored contact needs a distinct id.
     */
    @PrimaryKey
    var id: Long = 0
    var userId: Long = 0

    var phoneNumber: PhoneNumberDbDto? = null

    var forMailing = false
    var forAuth = false

    var forwardingEnabled = false
}
