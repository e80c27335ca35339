package ru.telvotia.esys.shared.core.db.dto

import io.realm.kotlin.types.EmbeddedRealmObject

// Embedded Realm object: a phone number and its extension, both stored as strings.
class PhoneNumberDbDto : EmbeddedRealmObject {
    /**
     * Realm builds objects through a no-arg constructor, so fields need defaults.
     */
    var extension: String = ""
    var number: String = ""
}
