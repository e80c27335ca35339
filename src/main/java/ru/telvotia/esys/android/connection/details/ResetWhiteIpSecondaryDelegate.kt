package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.ButtonDelegate

/**
 * Secondary button delegate of the option dialog that resets the white ip change state.
 * @property [viewModel] contains the view model.
 */
class ResetWhiteIpSecondaryDelegate(
  private val viewModel: ConnectionDetailsViewModel,
) : ButtonDelegate {
  /**
   * Specify the default clickable state.
   */
  override val clickable: Boolean
    get() = true

  /**
   * Provide the default enabled state.
   */
  override val enabled: Boolean
    get() = true

  /**
   * Handle the button click.
   */
  override fun onClick() {
    // Cancelling resets the same state that dismissing the option dialog resets.
    viewModel.onResetChangeWhiteIpState()
  }
}
