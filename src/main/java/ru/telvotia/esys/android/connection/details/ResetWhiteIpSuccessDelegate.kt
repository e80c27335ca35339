package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

/**
 * Primary button delegate of the success dialog that resets the white ip change state.
 * @property [viewModel] contains the view model.
 */
class ResetWhiteIpSuccessDelegate(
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
    // The success dialog's only button resets the state, the same as dismissing it.
    viewModel.onResetChangeWhiteIpState()
  }
}
