/*
 * Embedded Realm record of a chat agent, stored as an answer's sender.
 */
package ru.telvotia.esys.shared.chat.db.dto

import io.realm.kotlin.types.EmbeddedRealmObject

class ChatAgentDbDto: EmbeddedRealmObject {
    var name: String = ""
    var photo: String? = null
}
