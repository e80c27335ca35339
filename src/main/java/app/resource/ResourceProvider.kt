package app.resource

/**
 * Localised message by index (0 redirect, 1 client error, 2 server error, 3 no connection,
 * 4 timeout, 5 serialization, 6 unknown, ...).
 */
fun interface ResourceProvider {
    fun getString(id: Int): String
}
