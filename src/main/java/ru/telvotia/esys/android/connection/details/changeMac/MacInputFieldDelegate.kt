package ru.telvotia.esys.android.connection.details.changeMac

import ru.telvotia.esys.android.common.field.ValidationDelegate
import ru.telvotia.esys.android.common.field.content.InputWarningDelegate
import ru.telvotia.esys.android.common.field.delegate.InputFieldContainerDelegate
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate

interface MacInputFieldDelegate : InputFieldContainerDelegate, InputWarningDelegate, ValidationDelegate {

    val oldMac: String

    val macFieldDelegates: Array<TextInputFieldDelegate>

    /**
     * The container counts as focused while any one of its segment fields holds focus.
     */
    override val focused: Boolean get() = macFieldDelegates.any { it.focused }

    /**
     * Error and valid both come from errorMessage, so they are always opposite.
     */
    override val error: Boolean get() = errorMessage != null

    override val valid: Boolean get() = errorMessage == null

    fun onDeletePressed()

}
