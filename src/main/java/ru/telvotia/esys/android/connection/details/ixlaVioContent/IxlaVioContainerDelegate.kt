/*
 * Exposes two read-only flags, visible and isTariff, to its implementer's callers.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

interface IxlaVioContainerDelegate {
    val visible: Boolean

    val isTariff: Boolean
}
