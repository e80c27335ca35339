/*
 * Copies error event messages into the SMS code content once each, using the shared holder as the
 * highest event id already handled.
 */
package ru.telvotia.esys.android.auth.smsCode

import app.compose.util.ComposeUtils
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate

class SmsCodeErrorEventHandler(
  private val intHolder: Holder<Int>,
  private val smsCodeContentDelegate: SmsCodeContentDelegate
) {

  suspend operator fun invoke(data: UdfEventData) {
    if (data.id <= intHolder.value) return

    // The event data must be a String, or this cast throws.
    val message = data.event.data as String
    with(smsCodeContentDelegate) { errorMessage = message }

    // Storing the id turns any later event at or below it into a no-op, such as a second event
    // with id 7 after id 7.
    ComposeUtils.setHolderValue(data.id, intHolder)
  }
}
