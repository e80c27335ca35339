/*
 * Provides an option dialog whose title, text, icon and both buttons are all supplied by the
 * caller. The icon is tinted with the app's outline color, and dismissal is forwarded to a
 * callback.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.ui.graphics.ColorProducer as v_2
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

internal class UiStateOptionDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val primaryButtonDelegate: RoundedButtonDelegate,
    override val secondaryButtonText: String,
    override val secondaryButtonDelegate: ButtonDelegate,
    private val onDismissAction: () -> Unit,
) : OptionDialog() {
    /**
     * The getter is evaluated on each access, so the tint reflects whatever AppColors.outline
     * returns at that moment.
     */
    override val tint: v_2
        get() = AppColors.outline

    /**
     * Only forwards to onDismissAction. OptionDialog decides when this is called, and the caller
     * decides what dismissal does.
     */
    override fun onDismiss() {
        onDismissAction()
    }
}
