/*
 * Carries one log line as text, with a numeric id that the logs list delegate returns as the
 * item's id.
 */
package ru.telvotia.esys.android.core.debug.logs

internal data class LogItem(
    val id: Long,
    val value: String
)
