/*
 * Read-only enabled, error and focus flags for an input field's container.
 */
package ru.telvotia.esys.android.common.field.delegate

interface InputFieldContainerDelegate {
    val enabled: Boolean
    val error: Boolean
    val focused: Boolean
}
