package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.graphics.ColorProducer as v_2

import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

/**
 * Provide the connection details option dialog to confirm the white ip switch.
 * @property [painterId] specify the dialog icon; nullable.
 * @property [title] this is the dialog title.
 * @property [text] this is dialog main text.
 * @property [primaryButtonText] specify primary button text.
 * @property [secondaryButtonText] specify secondary button text.
 * @property [tint] specify tint for dialog icon.
 * @property [viewModel] the view model for the secondary button and dismiss.
 * @property [confirmViewModel] the view model for the primary button.
 * @see [ConnectionDetailsSuccessDialog]
 * @see [ConnectionDetailsErrorDialog]
 */
class ConnectionDetailsOptionDialog(
  override val painterId: Int?,
  override val title: String,
  override val text: String,
  override val primaryButtonText: String,
  override val secondaryButtonText: String,
  override val tint: v_2,
  private val viewModel: ConnectionDetailsViewModel,
  private val confirmViewModel: ConnectionDetailsViewModel,
) : OptionDialog() {
  /**
   * Confirm goes to confirmViewModel, which may differ from viewModel. The delegate is built once
   * per dialog instance.
   */
  override val primaryButtonDelegate: RoundedButtonDelegate = ConfirmWhiteIpDelegate(
    viewModel = confirmViewModel,
  )

  /**
   * Cancel and dismiss both act on viewModel, so they reset state on the same instance.
   */
  override val secondaryButtonDelegate: ButtonDelegate = ResetWhiteIpSecondaryDelegate(
    viewModel = viewModel,
  )

  /**
   * Specify function when the dialog should be disappear on dismiss.
   */
  override fun onDismiss() {
    // Dismissing does the same as the secondary button, so either way out of the dialog clears the
    // pending switch.
    viewModel.onResetChangeWhiteIpState()
  }
}
