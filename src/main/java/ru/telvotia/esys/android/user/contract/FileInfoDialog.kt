/*
 * Base for simple information dialogs. Subclasses supply the title, the body text and the delegate
 * for the single close button, and Content lays them out in a centred column. The title is capped
 * at two lines and the body at five, so longer text is cut off. The button label comes from a
 * string resource, not from the subclass.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.utils.getString

abstract class FileInfoDialog : BaseDialog {

    abstract val title: String
    abstract val text: String
    /**
     * Decides what the close button does on click and whether it is clickable, enabled or loading.
     */
    abstract val cancelDelegate: RoundedButtonDelegate

    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.dialogContainer,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(AppModifiers.height12dp)
            BasicText(
                text = title,
                modifier = AppModifiers.maxWidth,
                style = AppTypography.bold20Center,
                maxLines = 2,
                color = AppColors.onSurface
            )
            // The 8dp top and 16dp bottom padding separate the body from the title and the button,
            // and the button adds another 16dp above itself.
            BasicText(
                text = text,
                modifier = AppModifiers.maxWidth.padding(top = AppDimens.d8dp, bottom = AppDimens.d16dp),
                style = AppTypography.regular16Center,
                maxLines = 5,
                color = AppColors.outline
            )
            RoundedButton(
                text = getString(R.string.close),
                delegate = cancelDelegate,
                modifier = AppModifiers.maxWidth then AppModifiers.paddingTop16dp
            )
        }
    }
}
