/*
 * Contract for a handler that reports and consumes back presses.
 */
package ru.telvotia.esys.android.common.backpress

interface BackPressedConsumer {

    fun canBackPress(): Boolean

    fun onBackPressed(): Boolean
}
