/*
 * Derives error and valid from one nullable errorMessage, where non-null means error, and exposes
 * the text as displayed.
 */
package ru.telvotia.esys.android.common.field.delegate

import ru.telvotia.esys.android.common.field.ValidationDelegate
import ru.telvotia.esys.android.common.field.content.InputWarningDelegate

interface ValidatedTextInputFieldDelegate :
    TextInputFieldWithContainerDelegate, InputWarningDelegate, ValidationDelegate {

    override var errorMessage: String?

    override val error: Boolean
        get() = errorMessage != null

    override val valid: Boolean
        get() = errorMessage == null

    /**
     * Holds the displayed text, including anything the transformation inserts, not the raw typed
     * value.
     */
    val textWithMask: String
        get() = visualTransformation.filter(textFieldValue.annotatedString).text.text
}
