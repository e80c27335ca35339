package ru.telvotia.esys.android.common.field.navigate

import ru.telvotia.esys.android.common.field.ValidationDelegate
import ru.telvotia.esys.android.common.field.content.InputWarningDelegate

interface ValidatedNavigateFieldDelegate<T> : NavigateFieldDelegate<T>, InputWarningDelegate, ValidationDelegate {

    /**
     * Validity depends only on the message: any non-null errorMessage makes the field invalid.
     */
    override val valid: Boolean
        get() = errorMessage == null
}
