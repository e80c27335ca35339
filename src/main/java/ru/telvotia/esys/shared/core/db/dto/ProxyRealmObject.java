package ru.telvotia.esys.shared.core.db.dto;

import io.realm.kotlin.types.RealmObject;

/**
 * RealmObject of the DbDto classes that carry their own proxy code. The Realm compiler plugin
 * rewrites every Kotlin class and interface that names RealmObject itself, so these reach it
 * through this Java interface and keep their own accessors.
 */
public interface ProxyRealmObject extends RealmObject {
}
