/*
 * Lays out a generic dialog body from eight abstract values that subclasses supply. Each part is
 * drawn only when its values are non-null, top to bottom in a fixed order: icon, title, text,
 * primary button, secondary button. The values are read during composition, so a subclass that
 * backs them with Compose state has the dialog recompose when they change.
 */
package ru.telvotia.esys.android.common.dialog.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorProducer
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.image.Icon

/**
 * Dialog with an optional tinted icon, a title, a text and up to two buttons. A button is shown
 * only when its text and its delegate are both set; the primary one is a RoundedButton, the
 * secondary one a TransparentButton below it.
 */
abstract class OptionDialog : BaseDialog {

    /**
     * Each value may be null, and null leaves the matching part out. painterId is a drawable
     * resource id, and tint is used only when painterId is set.
     */
    abstract val painterId: Int?
    abstract val tint: ColorProducer?
    abstract val title: String?
    abstract val text: String?
    abstract val primaryButtonText: String?
    abstract val primaryButtonDelegate: RoundedButtonDelegate?
    abstract val secondaryButtonText: String?
    abstract val secondaryButtonDelegate: ButtonDelegate?

    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.dialogContainer,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is 56dp with no top padding, so it starts the column. A null tint is passed
            // on as is.
            painterId?.let { Icon(it, tint, AppModifiers.size56dp) }
            // Each part carries its own top padding, 12dp for the title and 8dp for the text, so a
            // missing part removes only its own gap.
            title?.let {
                BasicText(
                    text = it,
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp),
                    style = AppTypography.bold20Center,
                    color = AppColors.onSurface
                )
            }
            // The body text uses the outline colour, set apart from the onSurface title.
            text?.let {
                BasicText(
                    text = it,
                    modifier = AppModifiers.maxWidth.padding(top = AppDimens.d8dp),
                    style = AppTypography.regular16Center,
                    color = AppColors.outline
                )
            }
            // Both abstract values are copied to locals first so the null check can smart-cast
            // them. Abstract properties cannot be smart-cast directly, and a getter could return
            // something else on a second read.
            val primaryText = primaryButtonText
            val primaryDelegate = primaryButtonDelegate
            // Text without a delegate, or a delegate without text, hides the button entirely.
            if (primaryText != null && primaryDelegate != null) {
                RoundedButton(
                    text = primaryText,
                    delegate = primaryDelegate,
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop24dp)
                )
            }
            val secondaryText = secondaryButtonText
            val secondaryDelegate = secondaryButtonDelegate
            // The secondary button gets only 8dp top padding and no maxWidth, so it sizes to its
            // text and the column centres it.
            if (secondaryText != null && secondaryDelegate != null) {
                TransparentButton(
                    text = secondaryText,
                    delegate = secondaryDelegate,
                    modifier = AppModifiers.paddingTop8dp
                )
            }
        }
    }
}
