/*
 * Describes something validatable: a current validity flag and a method that runs its check and
 * returns the outcome.
 */
package ru.telvotia.esys.android.common.field

interface ValidationDelegate {

  val valid: Boolean

  fun checkValidation(): Boolean
}
