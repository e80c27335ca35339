/*
 * Sanitizes text by deleting each regex match, then cutting it to an optional length; for example,
 * SMS code "1a2b3c4d5" becomes "12345" and then "1234".
 */
package ru.telvotia.esys.android.common.field

object ValidatorUtils {
  val numberRegex = "[^0123456789]".toRegex()
  fun validate(text: String, regex: Regex, charLimit: Int?): String {
    var edited = text
    edited = edited.replace(regex, "")
    if (charLimit != null) {
      if (edited.length > charLimit) {
        edited = edited.take(charLimit)
      }
    }
    return edited
  }

  fun validateSMSCode(code: String): String =
    validate(code, numberRegex, 4)
}
