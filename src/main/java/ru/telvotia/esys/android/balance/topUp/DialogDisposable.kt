/*
 * Dismisses the dialog registered under the given id when the owning Compose effect is disposed.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class DialogDisposable(private val manager: DialogManager, private val id: Int) :
	DisposableEffectResult {
	override fun dispose() {
		manager.dismissDialog(id)
	}
}
