/*
 * Combines several validation delegates into one pass/fail result; checkAll stops at the first
 * failing delegate, so later checks don't run.
 */
package ru.telvotia.esys.android.common.field

class ValidationChecker(vararg delegates: ValidationDelegate) {
  private val delegates = delegates
  fun checkAll(): Boolean =
    delegates.all {
      it.checkValidation()
    }
  fun isAllValid(): Boolean =
    delegates.all {
      it.valid
    }
}
