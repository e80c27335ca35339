/*
 * Wraps a date value so that date headers can appear as list items.
 */
package ru.telvotia.esys.android.statistics.lists

internal data class DateItem(val date: Long)
