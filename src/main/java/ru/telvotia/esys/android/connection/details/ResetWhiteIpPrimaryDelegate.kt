package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

/**
 * Primary button delegate of the error dialog that resets the white ip change state.
 * @property [viewModel] contains the view model.
 */
class ResetWhiteIpPrimaryDelegate(
  private val viewModel: ConnectionDetailsViewModel,
) : RoundedButtonDelegate {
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
   * Should set loading state or not.
   */
  override val loading: Boolean
    get() = false

  /**
   * Handle the button click.
   */
  override fun onClick() {
    // Always clickable and enabled and never loading, so every tap calls the reset again.
    viewModel.onResetChangeWhiteIpState()
  }
}
