/*
 * Maps an account record onto a Realm object class whose nine persisted fields live either in
 * plain backing fields or in the native database, depending on whether realmObject is set. Every
 * accessor follows the same split: while realmObject is null it reads and writes its backing
 * field, and once a reference is attached it goes through readManagedValue or setManagedValue,
 * which find the column by property name in the reference's metadata. The connections list takes
 * its own path through RealmObjectHelper list handles instead of scalar values. The companion
 * describes the class to Realm with a field table, the primary key id, schema descriptors and a
 * factory for new unmanaged instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.shared.account.db.dto

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind as CacheType
import io.realm.kotlin.internal.getIdentifierOrNull
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.Timestamp as b0_2
import io.realm.kotlin.internal.interop.RealmInterop as e0_2
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realmcJNI
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import io.realm.kotlin.types.RealmAny as AnyValue
import io.realm.kotlin.types.BaseRealmObject as BaseEntity
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.RealmList as EntityList
import ru.telvotia.esys.shared.core.db.dto.ProxyRealmObject as RealmEntity
import io.realm.kotlin.UpdatePolicy as NotificationScope
import io.realm.kotlin.internal.CollectionOperatorType.EMBEDDED_OBJECT
import io.realm.kotlin.internal.CollectionOperatorType.PRIMITIVE
import io.realm.kotlin.internal.CollectionOperatorType.REALM_ANY
import io.realm.kotlin.internal.CollectionOperatorType.REALM_OBJECT
import io.realm.kotlin.internal.RealmObjectCompanion as RealmClassCompanion
import io.realm.kotlin.internal.ManagedRealmList as RealmListRef
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal as RealmObjectProxy
import io.realm.kotlin.internal.RealmObjectReference
import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaBuilder
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull

open class AccountDbDto : RealmEntity, RealmObjectProxy {
    /**
     * Null while the instance is unmanaged, and every accessor tests it first, so attaching a
     * reference moves all reads and writes from backing fields to the database at once. Values
     * held in backing fields are not read again by the getters after that.
     */
    var realmObject: RealmObjectReference<out BaseEntity>? = null

    /**
     * Backed by realmObject, so a reference that the library sets here is the same one the
     * accessors consult.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseEntity>?
        get() = realmObject
        set(value) { realmObject = value }

    /**
     * The companion makes id the primary key. Given that schema, a managed object's setter ends in
     * setManagedValue's primary-key check and throws IllegalArgumentException, so id can only
     * change while the object is unmanaged.
     */
    var id: Long = 0L
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "id")
            // For a null column, realm_get_value leaves type 0, readManagedValue returns null and
            // the !! throws NullPointerException. Otherwise the integer slot of realm_value_t
            // holds the Long.
            return managedValue?.let { it.integer }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "id", value)
            }
        }

    var userId: Long = 0L
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "userId")
            return managedValue?.let { it.integer }!!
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
            // Doubles come from the dnum slot, and a null column throws here in the same way as
            // for id.
            return managedValue?.let { it.dnum }!!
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
            return managedValue?.let { it.dnum }!!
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
            // Stored as a plain INT column, not a timestamp, so the setter takes the Long branch
            // of setManagedValue rather than the b0_2 one.
            return managedValue?.let { it.integer }!!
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
            // The string slot is read here. The "" default applies only while the object is
            // unmanaged.
            return managedValue?.let { it.string }!!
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
            // Booleans come from the _boolean slot.
            return managedValue?.let { it._boolean }!!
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
     * An empty unmanaged list is kept until a reference is attached. After that the getter ignores
     * this field.
     */
    var connections: EntityList<ConnectionDbDto> = realmListOf()
        get() {
            // Each call asks RealmObjectHelper for a handle over the stored connections column
            // instead of returning or caching the backing field.
            val realmObj = realmObject ?: return field
            val elementKClass = ConnectionDbDto::class
            val elementCompanion = realmObjectCompanionOrNull(elementKClass)
            // The operator kind follows the element class. With no companion it is REALM_ANY for
            // RealmAny and PRIMITIVE otherwise, a companion whose kind is EMBEDDED gives
            // EMBEDDED_OBJECT, and any other companion gives REALM_OBJECT.
            val kind = if (elementCompanion == null) {
                if (elementKClass == AnyValue::class) {
                    REALM_ANY
                } else {
                    PRIMITIVE
                }
            } else if (elementCompanion.io_realm_kotlin_classKind == CacheType.EMBEDDED) {
                EMBEDDED_OBJECT
            } else {
                REALM_OBJECT
            }
            // getOrThrow throws if the class metadata has no connections column.
            return RealmObjectHelper.getListByKey(realmObj, realmObj.metadata.getOrThrow("connections"), elementKClass, kind, false, false)
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                // NotificationScope.ALL is handed to insertAll as the policy for the copied
                // elements.
                val notifier = NotificationScope.ALL
                // An empty map is handed to insertAll together with the elements.
                val updateChildMap = LinkedHashMap<BaseEntity, BaseEntity>()
                val elementKClass = ConnectionDbDto::class
                val elementCompanion = realmObjectCompanionOrNull(elementKClass)
                // This repeats the getter's kind choice so the handle below is built the same way
                // for the same column.
                val kind = if (elementCompanion == null) {
                    if (elementKClass == AnyValue::class) {
                        REALM_ANY
                    } else {
                        PRIMITIVE
                    }
                } else if (elementCompanion.io_realm_kotlin_classKind == CacheType.EMBEDDED) {
                    EMBEDDED_OBJECT
                } else {
                    REALM_OBJECT
                }
                val listRef = RealmObjectHelper.getListByKey(realmObj, realmObj.metadata.getOrThrow("connections"), elementKClass, kind, false, false)
                // Only a managed list can share native storage with the target, so an unmanaged
                // value skips the pointer comparison and is copied.
                if (value is RealmListRef<*>) {
                    val currentPointer = (listRef.nativePointer as LongPointerWrapper<*>).ptr
                    val newPointer = (value.nativePointer as LongPointerWrapper<*>).ptr
                    e0_2
                    // Assigning the list that is already stored is a no-op
                    if (realmcJNI.realm_equals(currentPointer, newPointer)) {
                        return
                    }
                }
                // Clearing first makes assignment a replacement rather than an append. It is also
                // why the same-list check returns early: clearing would otherwise empty the source
                // before it is copied.
                listRef.clear()
                // Right after clear() the size is 0, so the elements of value are inserted
                // starting at index 0.
                val insertionIndex = listRef.size
                listRef.operator.insertAll(insertionIndex, value, notifier, updateChildMap)
            }
        }

    var fullCost: Double = 0.0
        get() {
            val realmObj = realmObject ?: return field
            val managedValue = readManagedValue(realmObj, "fullCost")
            return managedValue?.let { it.dnum }!!
        }
        set(value) {
            val realmObj = realmObject
            if (realmObj == null) {
                field = value
            } else {
                setManagedValue(realmObj, "fullCost", value)
            }
        }

    /**
     * Looks up the column key by name and has the native object fill a freshly allocated
     * realm_value_t. It returns null for a null column, leaving each caller to pick the slot
     * (integer, dnum, string or _boolean) that matches its field type. propertyInfoOrThrow throws
     * when the name is not in the class metadata.
     */
    private fun readManagedValue(realmObj: RealmObjectReference<*>, fieldName: String): realm_value_t? {
        val columnKey = realmObj.propertyInfoOrThrow(fieldName).key
        val nativePointer = realmObj.objectPointer
        val managedValue = JvmMemAllocator.allocRealmValueT()
        val pointer = (nativePointer as LongPointerWrapper<*>).ptr
        e0_2
        realmc.realm_get_value(pointer, columnKey.key, managedValue)
        // Type 0 marks a null value
        return if (managedValue.type == 0) null else managedValue
    }

    /**
     * Writes one scalar column of a managed object. It first checks that the reference is valid,
     * refuses the primary-key column, then wraps the value in a transport matched to its runtime
     * type and passes it to realm_set_value.
     */
    private fun setManagedValue(realmObj: RealmObjectReference<*>, fieldName: String, value: Any) {
        realmObj.checkValid()
        val columnKey = realmObj.propertyInfoOrThrow(fieldName).key
        val schemaMetaData = realmObj.metadata
        val primaryKeyInfo = schemaMetaData.primaryKeyProperty
        // A class without a primary key gives null here, and the check below is then skipped.
        val primaryKey = if (primaryKeyInfo != null) {
            primaryKeyInfo.key
        } else {
            null
        }

        // Column keys are compared, not names. For this class only a write to id matches, and the
        // exception message names the class and the key property.
        if (primaryKey != null && columnKey == primaryKey) {
            val primaryKeyFieldName = schemaMetaData[primaryKey]!!.name
            throw IllegalArgumentException(
                "Cannot update primary key property '${realmObj.className}.$primaryKeyFieldName'"
            )
        }

        val notifier = NotificationScope.ALL
        // This allocator owns the native memory behind transport. It is freed only after
        // realm_set_value has taken the value.
        val constraintBase = JvmMemTrackingAllocator()
        val nativePointer = realmObj.objectPointer

        // The branch is chosen by runtime type. id, userId and createDate arrive as Long, name as
        // String and canUseSbp as Boolean, while balance, credit and fullCost reach the else
        // branch and are cast to Double.
        val transport = when (value) {
            is String -> constraintBase.stringTransport(value)
            is ByteArray -> constraintBase.byteArrayTransport(value)
            is Long -> constraintBase.longTransport(value)
            is Boolean -> constraintBase.booleanTransport(value)
            is b0_2 -> constraintBase.timestampTransport(value)
            is Float -> constraintBase.floatTransport(value)
            else -> constraintBase.doubleTransport(value as Double)
        }
        val pointer = (nativePointer as LongPointerWrapper<*>).ptr
        e0_2
        realmc.realm_set_value(pointer, columnKey.key, transport.value, false)
        constraintBase.free()
    }

    /**
     * Two distinct instances are equal only when they have the same runtime class, other is
     * managed, both have the same validity and their identifiers match. Unmanaged copies with
     * identical field values therefore never compare equal. The function is final, so subclasses
     * keep this rule.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            other as BaseEntity
            if (other.isManaged() && isValid() == other.isValid()) {
                return getIdentifierOrNull() == other.getIdentifierOrNull()
            }
        }
        return false
    }

    final override fun hashCode(): Int = RealmObjectHelper.realmHashCode(this)

    final override fun toString(): String = RealmObjectHelper.realmToString(this)

    /**
     * Realm reads the class through this companion. The names in the field table and the
     * descriptors must match the literals the accessors pass, because a mismatch makes
     * propertyInfoOrThrow or getOrThrow throw at run time.
     */
    companion object : RealmClassCompanion {
        override val io_realm_kotlin_class: KClass<AccountDbDto> = AccountDbDto::class
        override val io_realm_kotlin_className: String = "AccountDbDto"

        // Maps each column name to its Kotlin type and property reference. The unchecked cast
        // widens the references to KProperty1<BaseEntity, Any?> to fit the companion's declared
        // type.
        override val io_realm_kotlin_fields = mapOf<String, Pair<KClass<*>, KProperty1<*, *>>>(
            Pair("id", Pair(Long::class, AccountDbDto::id)),
            Pair("userId", Pair(Long::class, AccountDbDto::userId)),
            Pair("balance", Pair(Double::class, AccountDbDto::balance)),
            Pair("credit", Pair(Double::class, AccountDbDto::credit)),
            Pair("createDate", Pair(Long::class, AccountDbDto::createDate)),
            Pair("name", Pair(String::class, AccountDbDto::name)),
            Pair("canUseSbp", Pair(Boolean::class, AccountDbDto::canUseSbp)),
            Pair("connections", Pair(ConnectionDbDto::class, AccountDbDto::connections)),
            Pair("fullCost", Pair(Double::class, AccountDbDto::fullCost))
        ) as Map<String, Pair<KClass<*>, KProperty1<BaseEntity, Any?>>>

        // Matches the primary-key flag in id's descriptor and the "id" name given to ClassInfo.
        override val io_realm_kotlin_primaryKey = AccountDbDto::id
        // STANDARD marks a top-level, non-embedded class. The connections accessors test this same
        // property on their element's companion to decide on EMBEDDED_OBJECT.
        override val io_realm_kotlin_classKind: CacheType = CacheType.STANDARD

        // The descriptors follow the same order as io_realm_kotlin_fields, and each carries a
        // property type and a collection type. connections is the only one that names an element
        // class.
        override fun io_realm_kotlin_schema(): SchemaBuilder {
            val classKey = INVALID_CLASS_KEY
            val classInfo = ClassInfo("AccountDbDto", "id", 9L, 0L, classKey, 0)

            // The list holds nine descriptors, one per key in properties. id is the only one whose
            // primary-key flag is true, in line with it being the primary key. connections is the only
            // list, and its element class is ConnectionDbDto.
            val propertyDescriptors = listOf(
                createPropertyInfo(
                    "id", "",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    true, false, false
                ),
                createPropertyInfo(
                    "userId", "",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    false, false, false
                ),
                createPropertyInfo(
                    "balance", "",
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    false, false, false
                ),
                createPropertyInfo(
                    "credit", "",
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    false, false, false
                ),
                createPropertyInfo(
                    "createDate", "",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    false, false, false
                ),
                createPropertyInfo(
                    "name", "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    false, false, false
                ),
                createPropertyInfo(
                    "canUseSbp", "",
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    false, false, false
                ),
                createPropertyInfo(
                    "connections", "",
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_LIST,
                    ConnectionDbDto::class as KClass<TypedRealmObject>, "",
                    false,
                    false, false, false
                ),
                createPropertyInfo(
                    "fullCost", "",
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null, "",
                    false,
                    false, false, false
                )
            )
            return SchemaBuilder(classInfo, propertyDescriptors)
        }

        // Returns an unmanaged instance whose realmObject is null, so it holds the defaults 0,
        // 0.0, "", false and an empty connections list until the library attaches a reference.
        override fun io_realm_kotlin_newInstance(): Any = AccountDbDto()
    }
}
