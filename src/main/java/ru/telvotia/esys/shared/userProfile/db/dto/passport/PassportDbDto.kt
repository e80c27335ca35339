/*
 * Embedded Realm passport record: a type string plus three nullable detail objects, each null
 * until assigned.
 */
package ru.telvotia.esys.shared.userProfile.db.dto.passport

import io.realm.kotlin.types.EmbeddedRealmObject

class PassportDbDto : EmbeddedRealmObject {
    var type: String = ""

    var person: PassportPersonDbDto? = null

    var foreign: PassportForeignDbDto? = null

    var juridical: PassportJuridicalDbDto? = null
}
