/*
 * An embedded Realm object of a person's passport: series, number, issuing department and its
 * code, issue date and a text field.
 */
package ru.telvotia.esys.shared.userProfile.db.dto.passport

import io.realm.kotlin.types.EmbeddedRealmObject

class PassportPersonDbDto : EmbeddedRealmObject {
    /**
     * Fields that may be absent are nullable; userId and text have defaults instead.
     */
    var id: Long? = null
    var userId: Long = 0
    var series: String? = null
    var number: String? = null
    var departmentCode: String? = null
    var department: String? = null
    var issuanceDate: Long? = null
    var text: String = ""
}
