/*
 * Connects the EvreZa dialog's callbacks to the home view model and to deeplink handling.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.core.dialog.EvreZaDialog
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

class HomeScreenContentEvreZaDialog(
    private val viewModel: HomeViewModel,
) : EvreZaDialog() {
  override fun onDismiss(): Unit {
    viewModel.onDismissEvreZaDialog()
  }

  /**
   * Topping up only sets the balance top-up deeplink; the dialog's dismissal is left to onDismiss.
   */
  override fun onTopUpBalance(): Unit {
    DeeplinkUtils.setBalanceTopUpDeeplink()
  }
}
