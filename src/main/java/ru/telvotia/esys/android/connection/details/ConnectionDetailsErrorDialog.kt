package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.graphics.ColorProducer as v_2

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

/**
 * Provide the connection details error dialog of the white ip change.
 * @property [painterId] specify the dialog icon; nullable.
 * @property [title] this is the dialog title.
 * @property [text] this is dialog main text.
 * @property [primaryButtonText] specify primary button text.
 * @property [primaryButtonDelegate] provide primary button delegate.
 * @property [secondaryButtonText] specify secondary button text.
 * @property [secondaryButtonDelegate] provide secondary button delegate.
 * @property [viewModel] contains the view model.
 * @property [tint] specify tint for dialog icon.
 * @see [ConnectionDetailsSuccessDialog]
 * @see [ConnectionDetailsOptionDialog]
 */
class ConnectionDetailsErrorDialog(
  override val painterId: Int?,
  override val title: String,
  override val text: String,
  override val primaryButtonText: String,
  override val primaryButtonDelegate: RoundedButtonDelegate,
  override val secondaryButtonText: String,
  override val secondaryButtonDelegate: ButtonDelegate,
  private val viewModel: ConnectionDetailsViewModel,
) : OptionDialog() {
  /**
   * Specify function when the dialog should be disappear on dismiss.
   */
  override fun onDismiss() {
    // Dismissing resets the white ip change state no matter which button delegates were passed in.
    // Closing the dialog always clears it.
    viewModel.onResetChangeWhiteIpState()
  }

  /**
   * The tint is fixed to the outline colour rather than passed in, unlike the option dialog.
   */
  override val tint: v_2
    get() = AppColors.outline
}
