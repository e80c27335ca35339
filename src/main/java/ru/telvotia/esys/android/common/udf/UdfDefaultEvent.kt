/*
 * Negative integer event types, named for success and error, kept module-internal.
 */
package ru.telvotia.esys.android.common.udf

internal object UdfDefaultEvent {
    const val EVENT_SUCCESS: Int = -1
    const val EVENT_ERROR: Int = -2
}
