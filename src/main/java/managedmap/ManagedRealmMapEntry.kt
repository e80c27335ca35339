@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package managedmap

import io.realm.kotlin.internal.MapOperator

/**
 * [MutableMap.MutableEntry] that either holds its value itself or reads and writes it
 * through a [MapOperator] (`setValue` then returns the previous value).
 */
internal class ManagedRealmMapEntry : MutableMap.MutableEntry<Any?, Any?> {
    /**
     * 0 means stored holds the value itself; 1 means stored holds the MapOperator, and value is
     * read from it on every access.
     */
    private val kind: Int
    override val key: Any?
    private var stored: Any?

    constructor(key: Any?, value: Any?) {
        kind = 0
        this.key = key
        stored = value
    }

    constructor(map: MapOperator<Any?, Any?>, key: Any?) {
        kind = 1
        this.key = key
        stored = map
    }

    override val value: Any?
        get() = if (kind == 0) stored else (stored as MapOperator<Any?, Any?>).get(key)

    override fun setValue(newValue: Any?): Any? {
        if (kind == 0) {
            val previous = stored
            stored = newValue
            return previous
        }
        // Read the old value before put, so it can still be returned.
        val old = (stored as MapOperator<Any?, Any?>).get(key)
        (stored as MapOperator<Any?, Any?>).put(key, newValue)
        return old
    }

    /**
     * Both kinds follow the Map.Entry rule: key hash xor value hash, with null counted as 0.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (kind == 0) {
            if (other !is Map.Entry<*, *>) return false
            return other.key == key && other.value == value
        }
        if (other !is Map.Entry<*, *>) return false
        val a = value
        val b = other.value
        // ByteArray equals compares identity, so binary values are compared by content.
        return if (a is ByteArray && b is ByteArray) {
            key == other.key && a.contentEquals(b)
        } else {
            key == other.key && value == other.value
        }
    }

    override fun toString(): String =
        if (kind == 0) "$key=$value" else "ManagedRealmMapEntry{$key,$value}"
}
