/*
 * ChatMessageDbDto holds one chat message with an id, an optional answer, an optional user
 * message, a user id, two flags, a creation time and a type string, and stores it through Realm.
 * Each property accessor has two modes: while io_realm_kotlin_objectReference is null it reads and
 * writes the plain backing field, and once a reference is set it reads and writes the native
 * object through realm_get_value and realm_set_value. The companion object supplies the class
 * name, property map, primary key and schema that the Realm runtime uses to build the table and
 * create instances. The suppression at the top allows the file to call Realm's internal APIs,
 * which every managed accessor depends on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.shared.chat.db.dto

import ru.telvotia.esys.shared.core.db.dto.ProxyRealmObject as ContentSerializer
import io.realm.kotlin.types.BaseRealmObject as RealmModel
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getIdentifierOrNull
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.toRealmObject
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.RealmObjectT
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind as CacheType
import io.realm.kotlin.internal.RealmObjectCompanion as RealmClassCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal as RealmObjectProxy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaBuilder
import io.realm.kotlin.UpdatePolicy

/**
 * A message row whose fields live in memory until the object is bound to a realm, and in the
 * database afterwards; the same accessor code serves both states, so callers never branch on
 * managed-ness themselves.
 */
open class ChatMessageDbDto : ContentSerializer, RealmObjectProxy {
    /**
     * Primary key of the message, as the companion's primaryKey and the schema's ClassInfo both
     * name "id"; an unmanaged instance starts at 0.
     */
    var id: Long = 0L
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            // A null reference means the object is unmanaged, so the value set earlier, or the
            // default, is returned straight from the field.
            if (tmpHolder == null) {
                return field
            } else {
                // The property key is found by name in the object's metadata, so the string here
                // must match the key used in the companion's properties map and schema.
                val propertyKey = tmpHolder.propertyInfoOrThrow("id").key
                val objectPointer = tmpHolder.objectPointer
                // A fresh native value struct that realm_get_value fills with the stored value and
                // its type tag.
                val value = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, value)
                // Value type 0 means the property holds no value
                val nullableValue = if (value.type == 0) null else value
                // The id is read from the integer slot; if the stored value is empty the non-null
                // assertion throws instead of returning 0.
                return nullableValue?.integer!!
            }
        }
        set(value) {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                // Boxing lets the when below test the runtime type; for a Long neither the String
                // nor the ByteArray branch matches, so the value always goes through
                // longTransport.
                val boxedValue: Any = value
                // The managed object must still be valid before its native pointer is used for a
                // write.
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.propertyInfoOrThrow("id").key
                val metadata = tmpHolder.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                // The primary key of a managed object cannot be changed
                if (primaryKey != null && propertyKey == primaryKey) {
                    // Because id is the primary key, setting id on a managed instance always ends
                    // here with "Cannot update primary key property 'ChatMessageDbDto.id'"; a new
                    // id can only be given before the object is managed.
                    val primaryKeyInfo = metadata[primaryKey]!!
                    throw IllegalArgumentException("Cannot update primary key property '${tmpHolder.className}.${primaryKeyInfo.name}'")
                }
                // The tracking allocator owns the native memory behind the transport, which must
                // stay alive until realm_set_value returns and is released by free() right after.
                val allocator = JvmMemTrackingAllocator()
                val objectPointer = tmpHolder.objectPointer
                val transport = when (boxedValue) {
                    is String -> allocator.stringTransport(boxedValue)
                    is ByteArray -> allocator.byteArrayTransport(boxedValue)
                    else -> allocator.longTransport(value)
                }
                realmc.realm_set_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, transport.value, false)
                allocator.free()
            }
        }
    /**
     * Optional answer, written with realm_set_embedded, so in the managed state the answer lives
     * inside this message rather than as a separately linked row.
     */
    var answer: AnswerDbDto? = null
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                return field
            } else {
                // The getter checks validity first, so reading answer from a deleted or closed
                // object fails here rather than inside native code.
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.metadata.getOrThrow("answer").key
                val objectPointer = tmpHolder.objectPointer
                val value = JvmMemAllocator.allocRealmValueT()
                val pointer = objectPointer as LongPointerWrapper<*>
                realmc.realm_get_value(pointer.ptr, propertyKey.key, value)
                // A value type of 0 means no answer is set, and the getter returns null.
                val linkedObject = if (value.type == 0) {
                    null
                } else {
                    // The link is read a second time into a separate value struct, and asLink
                    // turns it into a pointer that toRealmObject wraps as an AnswerDbDto proxy
                    // tied to the same mediator and owner as this message.
                    val linkValue = realm_value_t()
                    realmc.realm_get_value(pointer.ptr, propertyKey.key, linkValue)
                    linkValue.asLink().toRealmObject(AnswerDbDto::class, tmpHolder.mediator, tmpHolder.owner)
                }
                return linkedObject as AnswerDbDto?
            }
        }
        set(value) {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                // UpdatePolicy.ALL and the identity cache are passed to assign, where the cache
                // maps source objects to their managed copies within this one call.
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<RealmModel, RealmModel>()
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.metadata.getOrThrow("answer").key
                if (value != null) {
                    // The embedded object is created in place and then filled from the given value
                    val embeddedPointer = realmcJNI.realm_set_embedded((tmpHolder.objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key)
                    // The embedded slot is created first, and the given value's fields are then
                    // assigned into the proxy wrapped around the new native pointer, so the value
                    // passed in is not itself the stored object.
                    RealmObjectHelper.assign(LongPointerWrapper<RealmObjectT>(embeddedPointer).toRealmObject(value::class, tmpHolder.mediator, tmpHolder.owner), value, updatePolicy, cache)
                } else {
                    val allocator = JvmMemTrackingAllocator()
                    // Assigning null writes a null transport, which clears the embedded answer.
                    RealmObjectHelper.setValueTransportByKey(tmpHolder, propertyKey, allocator.nullTransport())
                    allocator.free()
                }
            }
        }
    /**
     * Optional link to a SentMessageDbDto stored as a separate object; unlike answer, the setter
     * links to an existing or newly copied row rather than creating one in place.
     */
    var userMessage: SentMessageDbDto? = null
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                return field
            } else {
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.metadata.getOrThrow("userMessage").key
                val objectPointer = tmpHolder.objectPointer
                val value = JvmMemAllocator.allocRealmValueT()
                val pointer = objectPointer as LongPointerWrapper<*>
                realmc.realm_get_value(pointer.ptr, propertyKey.key, value)
                val linkedObject = if (value.type == 0) {
                    null
                } else {
                    val linkValue = realm_value_t()
                    realmc.realm_get_value(pointer.ptr, propertyKey.key, linkValue)
                    linkValue.asLink().toRealmObject(SentMessageDbDto::class, tmpHolder.mediator, tmpHolder.owner)
                }
                return linkedObject as SentMessageDbDto?
            }
        }
        set(value) {
            // Starts as the passed value and is replaced by its managed copy when the value is
            // unmanaged, so the link always points at a managed object.
            var managedValue: RealmModel? = value
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<RealmModel, RealmModel>()
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.propertyInfoOrThrow("userMessage").key
                tmpHolder.checkValid()
                // Typed null reference used when the link is cleared, giving the transport a null
                // target.
                val noReference: RealmObjectReference<*>? = null
                if (value != null) {
                    val existingReference = value.realmObjectReference
                    val owner = tmpHolder.owner
                    if (existingReference != null) {
                        // A managed value from a different owner, such as an object read in
                        // another transaction or realm version, is rejected because its pointer
                        // does not belong to this realm state.
                        if (existingReference.owner != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                    } else {
                        // Unmanaged objects are copied into the realm before linking
                        val liveRealm = owner.asValidLiveRealmReference()
                        // The unmanaged value and anything it references are copied into the live
                        // realm with UpdatePolicy.ALL, and the returned managed object is what
                        // gets linked.
                        managedValue = copyToRealm(tmpHolder.mediator, liveRealm, value, updatePolicy, cache)
                    }
                } else {
                    managedValue = null
                }
                // With a managed target its reference is linked; with null the transport carries
                // no object and the link is cleared.
                val targetReference = if (managedValue != null) managedValue.realmObjectReference else noReference
                val allocator = JvmMemTrackingAllocator()
                val transport = allocator.realmObjectTransport(targetReference)
                realmc.realm_set_value((tmpHolder.objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, transport.value, false)
                allocator.free()
            }
        }
    /**
     * Numeric user id stored as a plain integer column; with the schema below the primary key
     * check in its setter never matches, because only id is the primary key.
     */
    var userId: Long = 0L
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                return field
            } else {
                val propertyKey = tmpHolder.propertyInfoOrThrow("userId").key
                val objectPointer = tmpHolder.objectPointer
                val value = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, value)
                val nullableValue = if (value.type == 0) null else value
                // As with id, an empty stored value makes the non-null assertion throw rather than
                // yield 0.
                return nullableValue?.integer!!
            }
        }
        set(value) {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                val boxedValue: Any = value
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.propertyInfoOrThrow("userId").key
                val metadata = tmpHolder.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && propertyKey == primaryKey) {
                    val primaryKeyInfo = metadata[primaryKey]!!
                    throw IllegalArgumentException("Cannot update primary key property '${tmpHolder.className}.${primaryKeyInfo.name}'")
                }
                val allocator = JvmMemTrackingAllocator()
                val objectPointer = tmpHolder.objectPointer
                val transport = when (boxedValue) {
                    is String -> allocator.stringTransport(boxedValue)
                    is ByteArray -> allocator.byteArrayTransport(boxedValue)
                    else -> allocator.longTransport(value)
                }
                realmc.realm_set_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, transport.value, false)
                allocator.free()
            }
        }
    /**
     * Flag stored as a boolean column; the unmanaged default is false.
     */
    var fromUser: Boolean = false
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                return field
            } else {
                val propertyKey = tmpHolder.propertyInfoOrThrow("fromUser").key
                val objectPointer = tmpHolder.objectPointer
                val value = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, value)
                val nullableValue = if (value.type == 0) null else value
                // The flag is read from the boolean slot of the value struct, and an empty value
                // throws on the non-null assertion.
                return nullableValue?._boolean!!
            }
        }
        set(value) {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                val boxedValue: Any = value
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.propertyInfoOrThrow("fromUser").key
                val metadata = tmpHolder.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && propertyKey == primaryKey) {
                    val primaryKeyInfo = metadata[primaryKey]!!
                    throw IllegalArgumentException("Cannot update primary key property '${tmpHolder.className}.${primaryKeyInfo.name}'")
                }
                val allocator = JvmMemTrackingAllocator()
                val objectPointer = tmpHolder.objectPointer
                // A Boolean matches none of the String, ByteArray or Long branches, so the value
                // is always sent through booleanTransport.
                val transport = when (boxedValue) {
                    is String -> allocator.stringTransport(boxedValue)
                    is ByteArray -> allocator.byteArrayTransport(boxedValue)
                    is Long -> allocator.longTransport(boxedValue)
                    else -> allocator.booleanTransport(value)
                }
                realmc.realm_set_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, transport.value, false)
                allocator.free()
            }
        }
    /**
     * Creation time stored as an integer column; an unmanaged instance starts at 1, not 0, and
     * keeps that value until set.
     */
    var createdAt: Long = 1L
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                return field
            } else {
                val propertyKey = tmpHolder.propertyInfoOrThrow("createdAt").key
                val objectPointer = tmpHolder.objectPointer
                val value = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, value)
                val nullableValue = if (value.type == 0) null else value
                // The stored integer is returned as is, so the unit of the time is whatever the
                // writer stored.
                return nullableValue?.integer!!
            }
        }
        set(value) {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                val boxedValue: Any = value
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.propertyInfoOrThrow("createdAt").key
                val metadata = tmpHolder.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && propertyKey == primaryKey) {
                    val primaryKeyInfo = metadata[primaryKey]!!
                    throw IllegalArgumentException("Cannot update primary key property '${tmpHolder.className}.${primaryKeyInfo.name}'")
                }
                val allocator = JvmMemTrackingAllocator()
                val objectPointer = tmpHolder.objectPointer
                val transport = when (boxedValue) {
                    is String -> allocator.stringTransport(boxedValue)
                    is ByteArray -> allocator.byteArrayTransport(boxedValue)
                    else -> allocator.longTransport(value)
                }
                realmc.realm_set_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, transport.value, false)
                allocator.free()
            }
        }
    /**
     * Free-form type string, empty on an unmanaged instance.
     */
    var type: String = ""
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                return field
            } else {
                val propertyKey = tmpHolder.propertyInfoOrThrow("type").key
                val objectPointer = tmpHolder.objectPointer
                val value = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, value)
                val nullableValue = if (value.type == 0) null else value
                // The value is read from the string slot; if the column holds no value the null is
                // cast to String and the cast throws.
                return nullableValue?.string as String
            }
        }
        set(value) {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.propertyInfoOrThrow("type").key
                val metadata = tmpHolder.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && propertyKey == primaryKey) {
                    val primaryKeyInfo = metadata[primaryKey]!!
                    throw IllegalArgumentException("Cannot update primary key property '${tmpHolder.className}.${primaryKeyInfo.name}'")
                }
                val allocator = JvmMemTrackingAllocator()
                // The string always goes through stringTransport, so this setter needs no runtime
                // type dispatch.
                val transport = allocator.stringTransport(value)
                val objectPointer = tmpHolder.objectPointer
                realmc.realm_set_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, transport.value, false)
                allocator.free()
            }
        }
    /**
     * Second boolean flag, stored and read exactly like fromUser.
     */
    var isBot: Boolean = false
        get() {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                return field
            } else {
                val propertyKey = tmpHolder.propertyInfoOrThrow("isBot").key
                val objectPointer = tmpHolder.objectPointer
                val value = JvmMemAllocator.allocRealmValueT()
                realmc.realm_get_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, value)
                val nullableValue = if (value.type == 0) null else value
                // Read from the boolean slot; an empty stored value throws on the non-null
                // assertion.
                return nullableValue?._boolean!!
            }
        }
        set(value) {
            val tmp_this = this as RealmObjectProxy
            val tmpHolder = tmp_this.io_realm_kotlin_objectReference
            if (tmpHolder == null) {
                field = value
            } else {
                val boxedValue: Any = value
                tmpHolder.checkValid()
                val propertyKey = tmpHolder.propertyInfoOrThrow("isBot").key
                val metadata = tmpHolder.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && propertyKey == primaryKey) {
                    val primaryKeyInfo = metadata[primaryKey]!!
                    throw IllegalArgumentException("Cannot update primary key property '${tmpHolder.className}.${primaryKeyInfo.name}'")
                }
                val allocator = JvmMemTrackingAllocator()
                val objectPointer = tmpHolder.objectPointer
                // The when lists String, ByteArray and Long branches, but a Boolean always falls
                // to booleanTransport.
                val transport = when (boxedValue) {
                    is String -> allocator.stringTransport(boxedValue)
                    is ByteArray -> allocator.byteArrayTransport(boxedValue)
                    is Long -> allocator.longTransport(boxedValue)
                    else -> allocator.booleanTransport(value)
                }
                realmc.realm_set_value((objectPointer as LongPointerWrapper<*>).ptr, propertyKey.key, transport.value, false)
                allocator.free()
            }
        }
    /**
     * Holds the link to the native object; while it is null every accessor above works only on its
     * backing field.
     */
    private var realmReferenceHolder: RealmObjectReference<out RealmModel>? = null

    /**
     * Exposed to the Realm runtime through the proxy interface; setting it switches every accessor
     * of this instance from field storage to database storage.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference<out RealmModel>?
        get() {
            return realmReferenceHolder
        }
        set(value) {
            realmReferenceHolder = value
        }

    /**
     * Equality is by identity in the database rather than by field values, so two unmanaged
     * instances with identical fields compare unequal unless they are the same instance.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Objects of a different runtime class are never equal, even if they carry the same id.
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        other as RealmModel
        // Only when the other object is managed and its validity matches this one are the
        // identifiers compared; otherwise the result is false.
        if (other.isManaged() && isValid() == other.isValid()) {
            return getIdentifierOrNull() == other.getIdentifierOrNull()
        } else {
            return false
        }
    }

    /**
     * Delegates to RealmObjectHelper so that the hash follows the same managed-object rules as
     * equals.
     */
    final override fun hashCode(): Int {
        return RealmObjectHelper.realmHashCode(this)
    }

    /**
     * Delegates to RealmObjectHelper instead of listing fields, so printing an object does not
     * read each property by hand here.
     */
    final override fun toString(): String {
        return RealmObjectHelper.realmToString(this)
    }

    /**
     * Static metadata the Realm runtime reads to know this class's name, fields, primary key and
     * schema and to create new instances.
     */
    companion object : RealmClassCompanion {
        private val clazz: KClass<ChatMessageDbDto>
        private val className: String = "ChatMessageDbDto"
        /**
         * Maps each property name to its Kotlin type and accessor; the names must match the
         * strings the accessors pass to propertyInfoOrThrow and getOrThrow.
         */
        private val properties: Map<String, Pair<KClass<*>, KMutableProperty1<ChatMessageDbDto, *>>>
        private val primaryKey: KMutableProperty1<ChatMessageDbDto, *>
        private val cacheType: CacheType

        init {
            clazz = ChatMessageDbDto::class
            // Eight entries, one per persisted property, in the same order as the schema list
            // below.
            properties = mapOf("id" to (Long::class to ChatMessageDbDto::id), "answer" to (AnswerDbDto::class to ChatMessageDbDto::answer), "userMessage" to (SentMessageDbDto::class to ChatMessageDbDto::userMessage), "userId" to (Long::class to ChatMessageDbDto::userId), "fromUser" to (Boolean::class to ChatMessageDbDto::fromUser), "createdAt" to (Long::class to ChatMessageDbDto::createdAt), "type" to (String::class to ChatMessageDbDto::type), "isBot" to (Boolean::class to ChatMessageDbDto::isBot))
            // The primary key that makes the id setter refuse changes on managed instances.
            primaryKey = ChatMessageDbDto::id
            // STANDARD marks this as a regular top-level class, in contrast to the embedded answer
            // stored inside it.
            cacheType = CacheType.STANDARD
        }

        override val io_realm_kotlin_className: String get() {
            return className
        }

        override val io_realm_kotlin_class: KClass<ChatMessageDbDto> get() {
            return clazz
        }

        override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<RealmModel, Any?>>> get() {
            // Unchecked widening of the typed accessor map to the generic shape the companion
            // interface requires.
            return properties as Map<String, Pair<KClass<*>, KProperty1<RealmModel, Any?>>>
        }

        override val io_realm_kotlin_classKind: CacheType get() {
            return cacheType
        }

        override fun io_realm_kotlin_schema(): SchemaBuilder {
            val classKey = INVALID_CLASS_KEY
            // The class is described by name, with "id" given as its primary key property,
            // matching the primaryKey field above.
            val classInfo = ClassInfo("ChatMessageDbDto", "id", 8L, 0L, classKey, 0)
            // Declares each column: id, userId and createdAt as INT, fromUser and isBot as BOOL,
            // type as STRING, and answer and userMessage as OBJECT links to their target classes;
            // none is a collection, which matches the single-value get and set calls in the
            // accessors.
            return SchemaBuilder(classInfo, listOf(createPropertyInfo("id", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false, false), createPropertyInfo("answer", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, AnswerDbDto::class as KClass<TypedRealmObject>, "", true, false, false, false), createPropertyInfo("userMessage", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, SentMessageDbDto::class as KClass<TypedRealmObject>, "", true, false, false, false), createPropertyInfo("userId", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false), createPropertyInfo("fromUser", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false), createPropertyInfo("createdAt", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false), createPropertyInfo("type", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false), createPropertyInfo("isBot", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false)))
        }

        override fun io_realm_kotlin_newInstance(): Any {
            // Returns an unmanaged instance holding the field defaults: id 0, userId 0, createdAt
            // 1, type empty, both flags false and both links null.
            return ChatMessageDbDto()
        }

        /**
         * Lets the runtime read the id property to locate or create rows by primary key.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<ChatMessageDbDto, *> get() {
            return primaryKey
        }
    }
}
