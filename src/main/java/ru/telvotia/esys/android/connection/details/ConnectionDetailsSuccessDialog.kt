package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.graphics.ColorProducer as v_2

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

/**
 * Provide the connection details success dialog to signal suitable result.
 * @property [painterId] specify the dialog icon; nullable.
 * @property [title] this is the dialog title.
 * @property [text] this is dialog main text.
 * @property [primaryButtonText] specify primary button text.
 * @property [primaryButtonDelegate] provide primary button delegate, created anew on each access.
 * @property [viewModel] contains the view model.
 * @property [secondaryButtonText] specify secondary button text.
 * @property [secondaryButtonDelegate] provide secondary button delegate.
 * @property [tint] specify tint for dialog icon.
 * @see [ConnectionDetailsErrorDialog]
 * @see [ConnectionDetailsOptionDialog]
 * @see [OptionDialog]
 */
class ConnectionDetailsSuccessDialog(
  override val painterId: Int?,
  override val title: String,
  override val text: String,
  override val primaryButtonText: String,
  private val viewModel: ConnectionDetailsViewModel,
) : OptionDialog() {
  /**
   * This getter builds a new delegate on every read, so two reads never return the same instance.
   */
  override val primaryButtonDelegate: RoundedButtonDelegate
    get() = ResetWhiteIpSuccessDelegate(
      viewModel = viewModel,
    )

  /**
   * An empty text together with the null delegate below means the dialog has no secondary button.
   */
  override val secondaryButtonText: String
    get() = ""
  override val secondaryButtonDelegate: ButtonDelegate?
    get() = null

  /**
   * Specify function when the dialog should be disappear on dismiss.
   */
  override fun onDismiss() {
    // Dismissing clears the state the same way as the primary button.
    viewModel.onResetChangeWhiteIpState()
  }

  /**
   * Green marks success, against the outline tint of the error dialog.
   */
  override val tint: v_2
    get() = AppColors.green
}
