/*
 * An embedded Realm object holding only a text field, which defaults to an empty string.
 */
package ru.telvotia.esys.shared.userProfile.db.dto.passport

import io.realm.kotlin.types.EmbeddedRealmObject

class PassportJuridicalDbDto : EmbeddedRealmObject {
    var text: String = ""
}
