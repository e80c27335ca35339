/*
 * Describes the home screen's error dialog. Title, text and buttons come from the constructor, the
 * icon tint is fixed, and dismissing the dialog clears the error in the view model.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

class HomeScreenContentErrorDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val primaryButtonDelegate: RoundedButtonDelegate,
    override val secondaryButtonText: String?,
    override val secondaryButtonDelegate: ButtonDelegate?,
    private val viewModel: HomeViewModel,
) : OptionDialog() {
  /**
   * Recomputed on each read, but it always returns AppColors.outline.
   */
  override val tint
    get() = AppColors.outline

  /**
   * Dismissing does the same as HomeScreenContentErrorDialogDelegate's click, so the error message
   * is cleared either way.
   */
  override fun onDismiss(): Unit {
    viewModel.onResetErrorMessage()
  }
}
