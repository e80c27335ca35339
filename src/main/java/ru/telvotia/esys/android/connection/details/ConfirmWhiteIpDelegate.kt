package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

/**
 * Handle confirm white ip action.
 * @property [viewModel] contains the view model.
 */
class ConfirmWhiteIpDelegate(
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
    // This is the only delegate shown that confirms the switch. It is never disabled or loading,
    // so repeated taps each send a confirm.
    viewModel.onConfirmSwitchWhiteIp()
  }
}
