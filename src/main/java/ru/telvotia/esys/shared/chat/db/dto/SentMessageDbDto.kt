/*
 * Realm-stored chat message record keyed by id, holding its sender, text, a sent flag and creation
 * time.
 */
package ru.telvotia.esys.shared.chat.db.dto

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class SentMessageDbDto : RealmObject {
    /**
     * Realm requires this key to be unique among stored messages.
     */
    @PrimaryKey
    var id: String = ""

    var sender: UserSenderDbDto? = null

    var message: String = ""

    var wasSent: Boolean = false

    var createdAt: Long = 0
}
