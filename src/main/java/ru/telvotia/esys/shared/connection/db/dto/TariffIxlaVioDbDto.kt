/*
 * A storable tariff record whose five properties (id, type, group and two lists of ServiceDbDto)
 * each work in one of two modes, chosen by whether managedObject is null. While it is null, every
 * accessor reads and writes plain private backing fields, so the object behaves as an ordinary
 * in-memory value. Once a reference is assigned through io_realm_kotlin_objectReference, scalar
 * accessors go through native realm_get_value and realm_set_value calls on the object pointer, and
 * list accessors return lists backed by that object. The companion supplies the class name, field
 * map, primary key and schema, and creates blank instances through io_realm_kotlin_newInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.shared.connection.db.dto

import io.realm.kotlin.ext.realmListOf as objectListOf
import io.realm.kotlin.internal.schema.createPropertyInfo
import app.connection.model.ConnectionRecord as TariffMacroService
import io.realm.kotlin.internal.getIdentifierOrNull
import io.realm.kotlin.internal.interop.trackingRealmValueAllocator as newAllocator
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realmcJNI
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import io.realm.kotlin.internal.schema.RealmClassImpl as ClassSchema
import io.realm.kotlin.internal.CollectionOperatorType.EMBEDDED_OBJECT
import io.realm.kotlin.internal.CollectionOperatorType.PRIMITIVE
import io.realm.kotlin.internal.CollectionOperatorType.REALM_ANY
import io.realm.kotlin.internal.CollectionOperatorType.REALM_OBJECT
import io.realm.kotlin.internal.ManagedRealmList as ManagedObjectList
import io.realm.kotlin.internal.RealmObjectCompanion as ObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper as ObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal as ObjectInternal
import io.realm.kotlin.internal.RealmObjectReference as ObjectReference
import io.realm.kotlin.types.BaseRealmObject as BaseStoredObject
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.RealmAny as MixedValue
import io.realm.kotlin.types.RealmList as ObjectList
import ru.telvotia.esys.shared.core.db.dto.ProxyRealmObject as StoredObject
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull as companionOrNull
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.isValid
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto
import io.realm.kotlin.schema.RealmClassKind as StorageType
import io.realm.kotlin.UpdatePolicy as UpdateMode

/**
 * id, group and type are overrides declared by a supertype, so other code can read and write them
 * through that type while the values come from whichever storage mode is active.
 */
class TariffIxlaVioDbDto() : StoredObject, TariffMacroService, ObjectInternal {
    /**
     * Before the object is bound, setting id only changes unmanagedId; after binding, the schema's
     * primary-key check makes the setter throw instead.
     */
    override var id: Long
        set(value) {
            val reference = managedObject
            if (reference == null) {
                this.unmanagedId = value
            } else {
                reference.checkValid()
                val property = reference.propertyInfoOrThrow("id")
                val classMetadata = reference.metadata
                val primaryKey = classMetadata.primaryKeyProperty?.key
                // The primary key of a managed object must not be changed
                if (primaryKey != null && property.key == primaryKey) {
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" +
                            "${reference.className}" +
                            ".${classMetadata[primaryKey]!!.name}" +
                            "'")
                }
                // The transport value lives in memory owned by this allocator, so free runs only
                // after realm_set_value has consumed it.
                newAllocator().also {
                    val objectPointer = reference.objectPointer
                    val transport = it.longTransport(value)
                    realmc.realm_set_value(
                        (objectPointer as LongPointerWrapper<*>).ptr,
                        property.key.key,
                        transport.value,
                        false)
                    it.free()
                }
            }
        }
        get() {
            val reference = managedObject
            if (reference == null) {
                return unmanagedId
            } else {
                val property = reference.propertyInfoOrThrow("id")
                val objectPointer = reference.objectPointer
                // The getter fills a freshly allocated value holder rather than one from the
                // tracking allocator used by the setter, and reads its type field to tell a stored
                // null from a real value.
                val transport = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value(
                    (objectPointer as LongPointerWrapper<*>).ptr,
                    property.key.key,
                    transport)
                // A value type of 0 marks a null value
                val present = if (transport.type == 0) null else transport
                // id is non-null in Kotlin, so a stored null (type 0) turns into a
                // NullPointerException from the !! rather than a null return.
                return (if (present != null) present.integer else null)!!
            }
        }
    override var group: String?
        set(value) {
            val reference = managedObject
            if (reference == null) {
                this.unmanagedGroup = value
            } else {
                reference.checkValid()
                val property = reference.propertyInfoOrThrow("group")
                val classMetadata = reference.metadata
                val primaryKey = classMetadata.primaryKeyProperty?.key
                // The primary key of a managed object must not be changed
                if (primaryKey != null && property.key == primaryKey) {
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" +
                            "${reference.className}" +
                            ".${classMetadata[primaryKey]!!.name}" +
                            "'")
                }
                newAllocator().also {
                    val objectPointer = reference.objectPointer
                    // Unlike type, group can store null: a null argument becomes a null transport,
                    // matching the nullable flag set for group in the schema.
                    val transport = if ((value == null)) {
                        it.nullTransport()
                    } else {
                        it.stringTransport(value)
                    }
                    realmc.realm_set_value(
                        (objectPointer as LongPointerWrapper<*>).ptr,
                        property.key.key,
                        transport.value,
                        false)
                    it.free()
                }
            }
        }
        get() {
            val reference = managedObject
            if (reference == null) {
                return unmanagedGroup
            } else {
                val property = reference.propertyInfoOrThrow("group")
                val objectPointer = reference.objectPointer
                val transport = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value(
                    (objectPointer as LongPointerWrapper<*>).ptr,
                    property.key.key,
                    transport)
                // A value type of 0 marks a null value
                val present = if (transport.type == 0) null else transport
                // A stored null comes back as null here, the same result an unmanaged object gives
                // when unmanagedGroup was never set.
                return if (present != null) present.string else null
            }
        }
    override var type: String
        set(value) {
            val reference = managedObject
            if (reference == null) {
                this.unmanagedType = value
            } else {
                reference.checkValid()
                val property = reference.propertyInfoOrThrow("type")
                val classMetadata = reference.metadata
                val primaryKey = classMetadata.primaryKeyProperty?.key
                // The primary key of a managed object must not be changed
                if (primaryKey != null && property.key == primaryKey) {
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" +
                            "${reference.className}" +
                            ".${classMetadata[primaryKey]!!.name}" +
                            "'")
                }
                newAllocator().also {
                    // type is non-null, so there is no null-transport branch as group has.
                    val transport = it.stringTransport(value)
                    val objectPointer = reference.objectPointer
                    realmc.realm_set_value(
                        (objectPointer as LongPointerWrapper<*>).ptr,
                        property.key.key,
                        transport.value,
                        false)
                    it.free()
                }
            }
        }
        get() {
            val reference = managedObject
            if (reference == null) {
                return unmanagedType
            } else {
                val property = reference.propertyInfoOrThrow("type")
                val objectPointer = reference.objectPointer
                val transport = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value(
                    (objectPointer as LongPointerWrapper<*>).ptr,
                    property.key.key,
                    transport)
                // A value type of 0 marks a null value
                val present = if (transport.type == 0) null else transport
                val result = if (present != null) present.string else null
                // If storage holds null for this non-null property, the cast fails with an
                // exception instead of returning null.
                return result as String
            }
        }
    /**
     * Unbound, the assigned list object itself is kept and returned; bound, every read builds a
     * list view of the stored link list, and every write replaces that list's contents.
     */
    var tariffServices: ObjectList<ServiceDbDto>
        set(value) {
            val reference = managedObject
            if (reference == null) {
                this.unmanagedTariffServices = value
            } else {
                // Each assignment uses a fresh cache and inserts with UpdateMode.ALL; both are
                // handed to insertAll together with the elements.
                val updateMode = UpdateMode.ALL
                val cache = LinkedHashMap<BaseStoredObject, BaseStoredObject>()
                val elementClass = ServiceDbDto::class
                val companion = companionOrNull(elementClass)
                // The element kind is chosen from ServiceDbDto's companion: with no companion it
                // is REALM_ANY for MixedValue and PRIMITIVE otherwise; with one it is
                // EMBEDDED_OBJECT for an embedded class and REALM_OBJECT otherwise.
                val elementKind = if (companion == null) {
                    if (elementClass == MixedValue::class) REALM_ANY else PRIMITIVE
                } else {
                    if (companion.io_realm_kotlin_classKind == StorageType.EMBEDDED) EMBEDDED_OBJECT else REALM_OBJECT
                }
                val list =
                    ObjectHelper.getListByKey(
                        reference,
                        reference.metadata.getOrThrow("tariffServices"),
                        elementClass,
                        elementKind,
                        false,
                        false)
                // Assigning the same managed list to itself leaves it untouched
                if ((value is ManagedObjectList<*>) && realmcJNI.realm_equals(
                        (list.nativePointer as LongPointerWrapper<*>).ptr,
                        (value.nativePointer as LongPointerWrapper<*>).ptr))
                {
                    return
                }
                // Clearing first and then inserting at list.size, which is zero by then, replaces
                // the contents. Assigning three services to a list holding five leaves exactly
                // those three. The self-assignment check above matters because clearing the very
                // list being copied would empty the source first.
                list.clear()
                list.operator.insertAll(list.size, value, updateMode, cache)
            }
        }
        get() {
            // The getter repeats the setter's element-kind choice so the returned list handles
            // ServiceDbDto elements the same way the setter stored them.
            val reference = managedObject
            if (reference == null) {
                return unmanagedTariffServices
            } else {
                val elementClass = ServiceDbDto::class
                val companion = companionOrNull(elementClass)
                val elementKind = if (companion == null) {
                    if (elementClass == MixedValue::class) REALM_ANY else PRIMITIVE
                } else {
                    if (companion.io_realm_kotlin_classKind == StorageType.EMBEDDED) EMBEDDED_OBJECT else REALM_OBJECT
                }
                return ObjectHelper.getListByKey(
                    reference,
                    reference.metadata.getOrThrow("tariffServices"),
                    elementClass,
                    elementKind,
                    false,
                    false)
            }
        }
    /**
     * Works exactly like tariffServices, but it is looked up under its own "additionalServices"
     * key, so the two lists are stored separately.
     */
    var additionalServices: ObjectList<ServiceDbDto>
        set(value) {
            val reference = managedObject
            if (reference == null) {
                this.unmanagedAdditionalServices = value
            } else {
                val updateMode = UpdateMode.ALL
                val cache = LinkedHashMap<BaseStoredObject, BaseStoredObject>()
                val elementClass = ServiceDbDto::class
                val companion = companionOrNull(elementClass)
                val elementKind = if (companion == null) {
                    if (elementClass == MixedValue::class) REALM_ANY else PRIMITIVE
                } else {
                    if (companion.io_realm_kotlin_classKind == StorageType.EMBEDDED) EMBEDDED_OBJECT else REALM_OBJECT
                }
                val list =
                    ObjectHelper.getListByKey(
                        reference,
                        reference.metadata.getOrThrow("additionalServices"),
                        elementClass,
                        elementKind,
                        false,
                        false)
                // Assigning the same managed list to itself leaves it untouched
                if ((value is ManagedObjectList<*>) && realmcJNI.realm_equals(
                        (list.nativePointer as LongPointerWrapper<*>).ptr,
                        (value.nativePointer as LongPointerWrapper<*>).ptr))
                {
                    return
                }
                list.clear()
                list.operator.insertAll(list.size, value, updateMode, cache)
            }
        }
        get() {
            val reference = managedObject
            if (reference == null) {
                return unmanagedAdditionalServices
            } else {
                val elementClass = ServiceDbDto::class
                val companion = companionOrNull(elementClass)
                val elementKind = if (companion == null) {
                    if (elementClass == MixedValue::class) REALM_ANY else PRIMITIVE
                } else {
                    if (companion.io_realm_kotlin_classKind == StorageType.EMBEDDED) EMBEDDED_OBJECT else REALM_OBJECT
                }
                return ObjectHelper.getListByKey(
                    reference,
                    reference.metadata.getOrThrow("additionalServices"),
                    elementClass,
                    elementKind,
                    false,
                    false)
            }
        }

    /**
     * These backing fields are read and written only while managedObject is null. After binding,
     * the accessors ignore them, so values set earlier are not read back through them.
     */
    private var unmanagedId: Long = 0
    private var unmanagedType: String = ""
    private var unmanagedGroup: String? = null
    /**
     * Each instance gets its own empty lists, so services added to one unbound object do not
     * appear in another.
     */
    private var unmanagedTariffServices: ObjectList<ServiceDbDto> = objectListOf()
    private var unmanagedAdditionalServices: ObjectList<ServiceDbDto> = objectListOf()
    /**
     * The single switch between the two storage modes: every accessor checks it first, and it is
     * written only through io_realm_kotlin_objectReference.
     */
    private var managedObject: ObjectReference<out BaseStoredObject>? = null
    /**
     * Assigning a reference here is what binds the instance; reading it reports the current
     * binding, or null while unbound.
     */
    override var io_realm_kotlin_objectReference: ObjectReference<out BaseStoredObject>?
        set(reference) {
            managedObject = reference
        }
        get() = managedObject
    /**
     * Both toString and hashCode delegate to the shared helper, so their results depend on the
     * helper's handling of bound and unbound objects rather than on the fields here.
     */
    override fun toString(): String = ObjectHelper.realmToString(this)
    override fun hashCode(): Int = ObjectHelper.realmHashCode(this)
    /**
     * Two distinct instances are equal only when they have the same class, the other one is
     * managed, both have the same isValid result, and their identifiers match. Two unbound
     * instances that both hold id 7 are therefore not equal.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            other as BaseStoredObject
            // Only managed objects of the same version are compared by identity
            if (other.isManaged() && isValid() == other.isValid()) {
                return getIdentifierOrNull() == other.getIdentifierOrNull()
            }
        }
        return false
    }

    /**
     * The companion is how the storage layer learns this class's name, fields, primary key and
     * schema without reflection over the instance.
     */
    companion object : ObjectCompanion {
        override val io_realm_kotlin_class: KClass<TariffIxlaVioDbDto> = TariffIxlaVioDbDto::class
        override val io_realm_kotlin_className: String = "TariffIxlaVioDbDto"
        /**
         * Maps each stored property name to its value class and Kotlin property. For the two lists
         * the class given is the element type ServiceDbDto, and the map is cast to the erased form
         * the companion interface expects.
         */
        override val io_realm_kotlin_fields = mapOf<String, Pair<KClass<*>, KMutableProperty1<TariffIxlaVioDbDto, *>>>(
            Pair(
                "id",
                Pair(Long::class, TariffIxlaVioDbDto::id)),
            Pair(
                "type",
                Pair(String::class, TariffIxlaVioDbDto::type)),
            Pair(
                "group",
                Pair(String::class, TariffIxlaVioDbDto::group)),
            Pair(
                "tariffServices",
                Pair(ServiceDbDto::class, TariffIxlaVioDbDto::tariffServices)),
            Pair(
                "additionalServices",
                Pair(ServiceDbDto::class, TariffIxlaVioDbDto::additionalServices))) as Map<String, Pair<KClass<*>, KProperty1<BaseStoredObject, Any?>>>
        /**
         * Naming id here and as the primary key in ClassInfo is what makes id's setter refuse
         * changes on bound objects.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<TariffIxlaVioDbDto, Long> = TariffIxlaVioDbDto::id
        override val io_realm_kotlin_classKind: StorageType = StorageType.STANDARD
        /**
         * Builds the class schema from one ClassInfo and one property description per stored
         * field. Adding a field means adding a createPropertyInfo entry to the list below, an
         * entry in io_realm_kotlin_fields, and accessors like the ones above.
         */
        override fun io_realm_kotlin_schema(): ClassSchema {
            val classKey = INVALID_CLASS_KEY
            val classInfo = ClassInfo(
                "TariffIxlaVioDbDto",
                "id",
                5,
                0,
                classKey,
                0)
            // The eighth argument is true only for id, the property named as primary key in
            // classInfo.
            val idProperty = createPropertyInfo(
                "id", "",
                PropertyType.RLM_PROPERTY_TYPE_INT,
                CollectionType.RLM_COLLECTION_TYPE_NONE,
                null, "",
                false,
                true, false, false)
            val typeProperty = createPropertyInfo(
                "type", "",
                PropertyType.RLM_PROPERTY_TYPE_STRING,
                CollectionType.RLM_COLLECTION_TYPE_NONE,
                null, "",
                false,
                false, false, false)
            // The seventh argument is true only here, for group, the one nullable Kotlin property.
            val groupProperty = createPropertyInfo(
                "group", "",
                PropertyType.RLM_PROPERTY_TYPE_STRING,
                CollectionType.RLM_COLLECTION_TYPE_NONE,
                null, "",
                true,
                false, false, false)
            // Both list properties are declared as object links with list collection type pointing
            // at ServiceDbDto; the class is cast to KClass<TypedRealmObject> to fit the parameter
            // type.
            val tariffServicesProperty = createPropertyInfo(
                "tariffServices", "",
                PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                CollectionType.RLM_COLLECTION_TYPE_LIST,
                ServiceDbDto::class as KClass<TypedRealmObject>, "",
                false,
                false, false, false)
            val additionalServicesProperty = createPropertyInfo(
                "additionalServices", "",
                PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                CollectionType.RLM_COLLECTION_TYPE_LIST,
                ServiceDbDto::class as KClass<TypedRealmObject>, "",
                false,
                false, false, false)
            // The five property descriptions are passed together with classInfo to form the
            // returned schema.
            val list = listOf(idProperty, typeProperty, groupProperty, tariffServicesProperty, additionalServicesProperty)
            return ClassSchema(classInfo, list)
        }

        /**
         * Returns an unbound instance whose accessors use the backing-field defaults until a
         * reference is assigned.
         */
        override fun io_realm_kotlin_newInstance(): Any = TariffIxlaVioDbDto()
    }
}
