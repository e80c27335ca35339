/*
 * Embedded Realm record of one answer: sender, recipient id and message text.
 */
package ru.telvotia.esys.shared.chat.db.dto

import io.realm.kotlin.types.EmbeddedRealmObject

class AnswerDbDto : EmbeddedRealmObject {
    var sender: ChatAgentDbDto? = null
    var recipientId: Long = 0L
    var message: String = ""
}
