/*
 * Reads the view model's current SMS code state on every call and extracts its message using the
 * withData flag, returning null when no SMS code state is set.
 */
package ru.telvotia.esys.android.auth.smsCode

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState

class SmsCodeMessageProvider(
  private val withData: Boolean?,
  private val viewModel: AuthSmsCodeViewModel
): () -> String? {

  override fun invoke(): String? {
    val smsCodeState: UiState<Unit>? = (viewModel.state.value as SmsCodeContentState).smsCodeState
    return smsCodeState?.tryExtractMessage(withData)
  }
}
