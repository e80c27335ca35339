/*
 * Realm-stored service record keyed by a unique id, holding a cost and an optional definition
 * link.
 */
package ru.telvotia.esys.shared.connection.db.dto.service

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class ServiceDbDto : RealmObject {
    @PrimaryKey
    var id: Long = 0

    var cost: Double = 0.0

    var serviceDefinition: ServiceDefinitionDbDto? = null
}
