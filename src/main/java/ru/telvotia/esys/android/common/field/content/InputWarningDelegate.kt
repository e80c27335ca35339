/*
 * Supplies InputWarning's text; a null or blank message hides the warning.
 */
package ru.telvotia.esys.android.common.field.content

interface InputWarningDelegate {
    val errorMessage: String?
}
