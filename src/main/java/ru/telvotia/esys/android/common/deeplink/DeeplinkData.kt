/*
 * Carries one deeplink event: its id, the link string and extra parameters, which are empty by
 * default.
 */
package ru.telvotia.esys.android.common.deeplink

data class DeeplinkData(
    val id: Int,
    val deeplink: String,
    val outerParams: List<Any> = listOf()
)
