/*
 * Option dialog whose content and both buttons come from the constructor. Its icon tint is fixed
 * to the outline color, and dismissing it runs the supplied action.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

class ResetOptionDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val primaryButtonDelegate: RoundedButtonDelegate,
    override val secondaryButtonText: String,
    override val secondaryButtonDelegate: ButtonDelegate?,
    private val dismissAction: () -> Unit
) : OptionDialog() {
    /**
     * A getter rather than a constructor value, so every instance uses AppColors.outline as read
     * at access time.
     */
    override val tint get() = AppColors.outline

    /**
     * Dismissal delegates to the caller's action. In showResetDialog that action is the same reset
     * used by the close button.
     */
    override fun onDismiss() {
        dismissAction.invoke()
    }
}
