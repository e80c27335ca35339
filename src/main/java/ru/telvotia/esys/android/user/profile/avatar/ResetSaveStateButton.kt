/*
 * Rounded button delegate that is always enabled and clickable and never shows loading. A click
 * calls onResetSaveState on the view model.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class ResetSaveStateButton(
    private val viewModel: ImageViewerViewModel
) : RoundedButtonDelegate {
    override val enabled: Boolean
        get() = true
    override val loading: Boolean
        get() = false
    override val clickable: Boolean
        get() = true

    override fun onClick() = viewModel.onResetSaveState()
}
