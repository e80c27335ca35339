/*
 * Turns each emitted SMS code error state into an error dialog: a non-null value becomes the
 * dialog text, and null dismisses the dialog. The Job reference is shared with the caller, so each
 * emission cancels the previously launched work before new work starts in the given scope. Closing
 * or dismissing the dialog resets the view model's SMS code state and clears the entered code
 * unless the content delegate reports an error.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.ui.graphics.ColorProducer as Color
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate

class SmsCodeStateCollector<T>(
  private val job: Ref.ObjectRef<Job>,
  private val scope: CoroutineScope,
  private val manager: DialogManager,
  private val id: Int,
  private val viewModel: AuthSmsCodeViewModel,
  private val smsCodeContentDelegate: SmsCodeContentDelegate
): FlowCollector<T?> {

  override suspend fun emit(value: T?) {
    // Only the latest emitted state drives the dialog
    job.element.cancel()

    // The new job is stored back so the next emission, or the caller, can cancel it.
    job.element = scope.launch {
      if (value != null) {
        manager.showDialog(
          id = id,
          dialog = object: OptionDialog() {
            override val painterId: Int? = R.drawable.ic_wifi_off
            override val title: String = getString(R.string.loading_error)
            // A non-null value must be a String, or this cast throws inside the launched
            // coroutine.
            override val text: String = value as String
            override val primaryButtonText: String = getString(R.string.close)
            override val primaryButtonDelegate: RoundedButtonDelegate = object: RoundedButtonDelegate {
              override val loading: Boolean = false
              override val enabled: Boolean = true
              override val clickable: Boolean = true

              override fun onClick() {
                viewModel.onResetSmsCodeState()
                // The typed code is kept while the delegate is in error and is replaced with an
                // empty value otherwise.
                if (!smsCodeContentDelegate.error)
                  smsCodeContentDelegate.textFieldValue = TextFieldValue()
              }
            }
            override val secondaryButtonText: String = getString(R.string.try_again)
            override val secondaryButtonDelegate: ButtonDelegate? = null
            override val tint: Color?
              get() = AppColors.outline

            override fun onDismiss() {
              viewModel.onResetSmsCodeState()
              if (!smsCodeContentDelegate.error)
                smsCodeContentDelegate.textFieldValue = TextFieldValue()
            }
          }
        )
      } else manager.dismissDialog(id)
    }
  }
}
