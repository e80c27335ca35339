/*
 * A file info dialog with a fixed title and text, where both the cancel button and dismissing the
 * dialog reset the view model's file load state.
 */
package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class FileInfoDialogImpl(
    override val title: String,
    override val text: String,
    private val viewModel: UserContractViewModel
) : FileInfoDialog() {
    override val cancelDelegate: RoundedButtonDelegate = FileInfoCancelDelegate(viewModel)

    override fun onDismiss() {
        viewModel.onResetFileLoadState()
    }
}
