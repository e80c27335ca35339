package ru.telvotia.esys.shared.evreZa.db.dto

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One record per account: the date of its last notice.
 */
class LastEvreZaDbDto : RealmObject {
    @PrimaryKey
    var accountId: Long = 0
    var date: Long = 0
}
