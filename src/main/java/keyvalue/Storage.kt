package keyvalue

/**
 * A key-value store of strings and longs; a missing key reads as the given default.
 */
interface Storage {
    fun get(key: String, defaultValue: String): String

    fun set(key: String, value: String)

    fun get(key: String, defaultValue: Long): Long

    fun set(key: String, value: Long)

    fun clearAll()
}
