/*
 * Persists one service definition as a Realm database object.
 */
package ru.telvotia.esys.shared.connection.db.dto.service

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class ServiceDefinitionDbDto : RealmObject {

    /**
     * Realm needs a distinct id for each stored object, so objects left at the default 0 collide.
     */
    @PrimaryKey
    var id: Long = 0

    var serviceId: Long = 0

    var name: String = ""

    var description: String? = null

    var cost: Double = 0.0

    var isOld: Boolean = false
}
