/*
 * A cancel button that is always enabled, clickable and not loading, and whose click resets the
 * view model's file load state.
 */
package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class FileInfoCancelDelegate(private val viewModel: UserContractViewModel) :
    RoundedButtonDelegate {
    override val loading: Boolean = false
    override val enabled: Boolean = true
    override val clickable: Boolean = true

    override fun onClick() {
        viewModel.onResetFileLoadState()
    }
}
