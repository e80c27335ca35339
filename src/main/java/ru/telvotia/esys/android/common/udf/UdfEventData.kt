/*
 * Pairs an event with the numeric id it is given when sent.
 */
package ru.telvotia.esys.android.common.udf

@Keepable
data class UdfEventData(
    val id: Int,
    val event: UdfEvent
)
