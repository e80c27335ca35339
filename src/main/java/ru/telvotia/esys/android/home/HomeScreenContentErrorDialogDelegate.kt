/*
 * Button behaviour for the error dialog: always clickable and enabled, never loading.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class HomeScreenContentErrorDialogDelegate(
    private val viewModel: HomeViewModel,
) : RoundedButtonDelegate {
  override val clickable: Boolean
    get() = true

  override val enabled: Boolean
    get() = true

  override val loading: Boolean
    get() = false

  /**
   * Clearing the error message in the view model is the only effect of a click.
   */
  override fun onClick() {
    viewModel.onResetErrorMessage()
  }
}
