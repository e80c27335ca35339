/*
 * Event with an integer type; Empty marks a missing payload, as distinct from null.
 */
package ru.telvotia.esys.android.common.udf

@Keepable
data class UdfEvent(
    val type: Int,
    val data: Any? = Empty
) {
    data object Empty
}
