/*
 * Embedded Realm object keeping foreign passport data as one text string.
 */
package ru.telvotia.esys.shared.userProfile.db.dto.passport

import io.realm.kotlin.types.EmbeddedRealmObject

class PassportForeignDbDto : EmbeddedRealmObject {
    var text: String = ""
}
