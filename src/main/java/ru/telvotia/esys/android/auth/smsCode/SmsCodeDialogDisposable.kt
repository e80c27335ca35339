/*
 * Lets a Compose disposable effect dismiss the dialog with the stored id when the effect is
 * disposed.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class SmsCodeDialogDisposable(
  private val manager: DialogManager,
  private val id: Int
): DisposableEffectResult {

  override fun dispose() {
    manager.dismissDialog(id)
  }
}
