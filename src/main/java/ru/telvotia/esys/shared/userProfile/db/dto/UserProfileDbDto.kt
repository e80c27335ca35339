/*
 * Realm-stored user profile: scalar fields plus a nested passport and lists of contact and email
 * objects, keyed by its own id rather than userId.
 */
package ru.telvotia.esys.shared.userProfile.db.dto

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportDbDto

class UserProfileDbDto : RealmObject {
    /**
     * Realm rejects a second insert with an existing id unless the write is made as an update.
     */
    @PrimaryKey
    var id: Long = 0L
    var userId: Long = 0L
    var createDate: Long = 0L
    var isJuridical: Boolean = false
    var name: String? = ""
    var passport: PassportDbDto? = null
    var birthday: Long? = 0L
    var contacts: RealmList<ContactDbDto> = realmListOf()
    var emails: RealmList<EmailDbDto> = realmListOf()
    var mainPhone: ContactDbDto? = null
    var avatar: String? = ""
}
