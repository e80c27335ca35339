/*
 * Gives the statement container its state: always enabled, never focused, and in error whenever
 * the provider returns true, asked again on every read.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.field.delegate.InputFieldContainerDelegate

internal class TextFieldContainerDelegate(
    private val errorProvider: () -> Boolean
) : InputFieldContainerDelegate {
    override val enabled: Boolean
        get() = true

    override val focused: Boolean
        get() = false

    override val error: Boolean
        get() = errorProvider()
}
