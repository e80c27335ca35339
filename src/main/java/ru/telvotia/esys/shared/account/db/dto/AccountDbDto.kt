@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.shared.account.db.dto

import builders.RealmFactories
import classkind.CacheType
import identity.ObjectIdentity
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import model.AnyValue
import model.BaseEntity
import model.EntityList
import model.RealmEntity
import animation.HashCombiner
import policy.NotificationScope
import realmcore.ObjectKind
import realmcore.RealmClassCompanion
import realmcore.RealmListRef
import realmcore.RealmObjectHelper
import realmcore.RealmObjectProxy
import realmcore.RealmObjectReference
import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import schema.SchemaBuilder
import support.ObjectUtils

/**
 * Realm object proxy. While realmObject is null the instance is unmanaged and each property lives
 * in its own backing field. Once realmObject is set, every getter and setter goes to the native
 * object instead, and the backing fields are ignored.
 */
open class AccountDbDto : RealmEntity, RealmObjectProxy {
    /**
     * Null means unmanaged. This single reference decides, for every property below, whether
     * access goes to the backing field or to the native object.
     */
    final override var realmObject: RealmObjectReference? = null

    var id: Long = 0L
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "id")
            // All properties are non-null. If the stored column holds a null (type 0),
            // readManagedValue returns null and the !! throws NullPointerException rather than
            // returning a default.
            return managedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                // id is the primary key, so on a managed object this call always throws
                // IllegalArgumentException inside setManagedValue. Assign id only before the
                // object becomes managed.
                setManagedValue(realmObj, "id", value)
            }
        }

    var userId: Long = 0L
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "userId")
            return managedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "userId", value)
            }
        }

    var balance: Double = 0.0
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "balance")
            return managedValue?.let { realmcJNI.realm_value_t_dnum_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "balance", value)
            }
        }

    var credit: Double = 0.0
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "credit")
            return managedValue?.let { realmcJNI.realm_value_t_dnum_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "credit", value)
            }
        }

    var createDate: Long = 0L
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "createDate")
            return managedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "createDate", value)
            }
        }

    var name: String = ""
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "name")
            return managedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "name", value)
            }
        }

    var canUseSbp: Boolean = false
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "canUseSbp")
            return managedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "canUseSbp", value)
            }
        }

    /**
     * This empty list is only the unmanaged default. A managed getter never returns it; it builds
     * a fresh list view over the native "connections" column on every read.
     */
    var connections: EntityList<ConnectionDbDto> = RealmFactories.entityListOf()
        get() {
            val realmObj = realmObject ?: return field
            val elementKClass = ConnectionDbDto::class
            val elementCompanion = ObjectUtils.companionOf(elementKClass)
            // The element kind comes from the element class. No companion means a primitive, or
            // REALM_ANY for AnyValue. A companion with EMBEDDED storage means an embedded object,
            // and any other companion means a standalone object.
            val kind = if (elementCompanion == null) {
                if (elementKClass == AnyValue::class) {
                    ObjectKind.REALM_ANY
                } else {
                    ObjectKind.PRIMITIVE
                }
            } else if (elementCompanion.storageType == CacheType.EMBEDDED) {
                ObjectKind.EMBEDDED_OBJECT
            } else {
                ObjectKind.REALM_OBJECT
            }
            return RealmObjectHelper.managedList(realmObj, realmObj.metadata.propertyByName("connections"), elementKClass, kind, false, false)
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                val notifier = NotificationScope.ALL
                val updateChildMap = LinkedHashMap<Any?, Any?>()
                val elementKClass = ConnectionDbDto::class
                val elementCompanion = ObjectUtils.companionOf(elementKClass)
                val kind = if (elementCompanion == null) {
                    if (elementKClass == AnyValue::class) {
                        ObjectKind.REALM_ANY
                    } else {
                        ObjectKind.PRIMITIVE
                    }
                } else if (elementCompanion.storageType == CacheType.EMBEDDED) {
                    ObjectKind.EMBEDDED_OBJECT
                } else {
                    ObjectKind.REALM_OBJECT
                }
                val listRef = RealmObjectHelper.managedList(realmObj, realmObj.metadata.propertyByName("connections"), elementKClass, kind, false, false)
                if (value is RealmListRef<*>) {
                    val currentPointer = (listRef.nativePointer as LongPointerWrapper).ptr
                    val newPointer = (value.nativePointer as LongPointerWrapper).ptr
                    e0_2.a
                    // Assigning the list that is already stored is a no-op
                    if (realmcJNI.realm_equals(currentPointer, newPointer)) {
                        return
                    }
                }
                // Assignment replaces the list rather than appending. After clear the size is 0,
                // so insertion starts at index 0. This is also why assigning the list to itself
                // must return early above: clear would empty the source before insertAll reads it.
                listRef.clear()
                val insertionIndex = listRef.currentSize()
                listRef.listOperator.insertAll(insertionIndex, value, notifier, updateChildMap)
            }
        }

    var fullCost: Double = 0.0
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "fullCost")
            return managedValue?.let { realmcJNI.realm_value_t_dnum_get(it.a, it) }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "fullCost", value)
            }
        }

    private fun readManagedValue(realmObj: RealmObjectReference, fieldName: String): realm_value_t? {
        val columnKey = realmObj.propertyInfoOrThrow(fieldName).key
        val nativePointer = realmObj.objectPointer
        val managedValue = HashCombiner.allocateValue(nativePointer, "obj")
        val pointer = (nativePointer as LongPointerWrapper).ptr
        e0_2.a
        realmcJNI.realm_get_value(pointer, columnKey, realm_value_t.b(managedValue), managedValue)
        // Type 0 marks a null value
        return if (realmcJNI.realm_value_t_type_get(managedValue.a, managedValue) == 0) null else managedValue
    }

    private fun setManagedValue(realmObj: RealmObjectReference, fieldName: String, value: Any) {
        realmObj.checkValid()
        val columnKey = realmObj.propertyInfoOrThrow(fieldName).key
        val schemaMetaData = realmObj.metadata
        val primaryKeyInfo = schemaMetaData.primaryKeyProperty
        val primaryKey = if (primaryKeyInfo != null) {
            o_2(primaryKeyInfo.key)
        } else {
            null
        }

        // The primary key is the object's identity and cannot change on a managed object. The
        // check compares column keys, so it holds whatever the property is named.
        if (primaryKey != null && o_2.a(columnKey, primaryKey)) {
            val primaryKeyFieldName = schemaMetaData.propertyByKey(primaryKey.a)!!.name
            throw IllegalArgumentException(
                "Cannot update primary key property '${realmObj.className}.$primaryKeyFieldName'"
            )
        }

        val notifier = NotificationScope.ALL
        val constraintBase = HashCombiner.allocator()
        val nativePointer = realmObj.objectPointer

        // Only the listed runtime types are accepted. Anything unlisted falls into the Double
        // branch, and the cast throws ClassCastException, for example for an Int. Integral
        // properties here are Long, so callers must pass Long values.
        val transport = when (value) {
            is String -> constraintBase.l(value)
            is ByteArray -> constraintBase.d(value)
            is Long -> constraintBase.i(value)
            is Boolean -> constraintBase.c(value)
            is b0_2 -> constraintBase.m(value)
            is Float -> constraintBase.g(value)
            else -> constraintBase.f(value as Double)
        }
        val pointer = (nativePointer as LongPointerWrapper).ptr
        e0_2.a
        realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(transport), transport, false)
        constraintBase.h()
    }

    /**
     * Two instances are equal only if they have the same runtime class, the other is valid, both
     * are managed or both are unmanaged, and their identifiers match. A managed object and an
     * unmanaged copy of it are therefore never equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            other as BaseEntity
            if (ObjectUtils.isValid(other) && ObjectUtils.isManaged(this) == ObjectUtils.isManaged(other)) {
                return ObjectIdentity.identifierOf(this) == ObjectIdentity.identifierOf(other)
            }
        }
        return false
    }

    final override fun hashCode(): Int = RealmObjectHelper.hashCodeOf(this)

    final override fun toString(): String = RealmObjectHelper.toStringOf(this)

    companion object : RealmClassCompanion {
        override val kClass: KClass<*> = AccountDbDto::class
        override val className: String = "AccountDbDto"

        // Keys must match the column names used as strings in the accessors and in buildSchema.
        // Renaming a property means changing all three together.
        override val properties = mapOf(
            Pair("id", Pair(Long::class, AccountDbDto::id)),
            Pair("userId", Pair(Long::class, AccountDbDto::userId)),
            Pair("balance", Pair(Double::class, AccountDbDto::balance)),
            Pair("credit", Pair(Double::class, AccountDbDto::credit)),
            Pair("createDate", Pair(Long::class, AccountDbDto::createDate)),
            Pair("name", Pair(String::class, AccountDbDto::name)),
            Pair("canUseSbp", Pair(Boolean::class, AccountDbDto::canUseSbp)),
            Pair("connections", Pair(ConnectionDbDto::class, AccountDbDto::connections)),
            Pair("fullCost", Pair(Double::class, AccountDbDto::fullCost))
        )

        // Ties the primary key to id. This is the check setManagedValue enforces, and it must
        // agree with the "id" named in buildSchema.
        override val primaryKey = AccountDbDto::id
        override val storageType: CacheType = CacheType.STANDARD

        override fun buildSchema(): SchemaBuilder {
            val classKey = r_2.c()
            // "id" is declared here as the primary key column, matching primaryKey above.
            val classInfo = io.realm.kotlin.internal.interop.b_2("AccountDbDto", "id", 9L, 0L, classKey, 0)

            // The list holds nine descriptors, one per key in properties. id is the only one whose
            // last flag is true, in line with it being the primary key. connections is the only
            // list, and its element class is ConnectionDbDto.
            val propertyDescriptors = listOf(
                RealmFactories.propertyOf(
                    "id",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true
                ),
                RealmFactories.propertyOf(
                    "userId",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                ),
                RealmFactories.propertyOf(
                    "balance",
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                ),
                RealmFactories.propertyOf(
                    "credit",
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                ),
                RealmFactories.propertyOf(
                    "createDate",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                ),
                RealmFactories.propertyOf(
                    "name",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                ),
                RealmFactories.propertyOf(
                    "canUseSbp",
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                ),
                RealmFactories.propertyOf(
                    "connections",
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_LIST,
                    ConnectionDbDto::class,
                    false,
                    false
                ),
                RealmFactories.propertyOf(
                    "fullCost",
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                )
            )
            return SchemaBuilder(classInfo, propertyDescriptors)
        }

        // Returns a new unmanaged instance carrying the field defaults: zeros, an empty name,
        // false and an empty connections list.
        override fun createObject(): Any = AccountDbDto()
    }
}
