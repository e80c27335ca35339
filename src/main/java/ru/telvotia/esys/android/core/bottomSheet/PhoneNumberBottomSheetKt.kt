/*
 * Composable body of the phone-number sheet: the number in bold, and below it a row of two
 * equal-width buttons. One button passes the number's text to navigateToDialer. The other copies
 * the text to the clipboard and shows a long toast. Each button is a VerticalButton, an icon above
 * a fixed-width label, made clickable through scalingClickable with a remembered
 * ClickableDelegate. The heading and both actions all use the same phoneNumber.text.
 */
package ru.telvotia.esys.android.core.bottomSheet

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.IconWithBackground
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import ru.telvotia.esys.android.core.utils.navigateToDialer

@Composable
fun ColumnScope.BottomSheetContent(phoneNumber: PhoneNumber) {
    BasicText(
        text = phoneNumber.text,
        modifier = AppModifiers.run { paddingTop4dp.then(maxWidth) },
        style = AppTypography.bold20Center,
        color = AppColors.onSurface
    )

    // Composition locals are read here, outside the delegates, because onClick runs outside
    // composition and cannot read them.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current

    Row(
        horizontalArrangement = AppDimens.spacedBy16dp,
        modifier = AppModifiers.paddingTop16dp
    ) {
        // One weight(1f) modifier shared by both buttons splits the row width equally after the
        // spacing.
        val buttonModifier = Modifier.weight(1f)

        // Keyed on phoneNumber, so the delegate is rebuilt when the number changes and kept on
        // other recompositions.
        val callDelegate = remember(phoneNumber) {
            object : ClickableDelegate {
                override val clickable: Boolean = true
                override fun onClick() {
                    navigateToDialer(phone = phoneNumber.text)
                }
            }
        }

        VerticalButton(
            iconRes = R.drawable.ic_call,
            text = stringResource(R.string.make_a_call),
            modifier = buttonModifier.scalingClickable(delegate = callDelegate)
        )

        // The keys include clipboardManager and context, so onClick never uses instances captured
        // in an earlier composition.
        val copyDelegate = remember(phoneNumber, clipboardManager, context) {
            object : ClickableDelegate {
                override val clickable: Boolean = true
                override fun onClick() {
                    clipboardManager.setText(AnnotatedString(phoneNumber.text))
                    // The toast text comes from the getString helper because stringResource is
                    // composable and cannot be called inside onClick.
                    Toast.makeText(
                        context,
                        getString(id = R.string.phone_number_copied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        VerticalButton(
            iconRes = R.drawable.ic_content_copy,
            text = stringResource(R.string.copy_number),
            modifier = buttonModifier.scalingClickable(delegate = copyDelegate)
        )
    }
}

@Composable
private fun VerticalButton(
    @DrawableRes iconRes: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    // Icon and label are centred in the column; the caller's modifier brings the weight and the
    // click handling.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        IconWithBackground(iconRes)
        // The label width is fixed at AppDimens.d96dp, so longer text wraps instead of widening
        // the button.
        BasicText(
            text = text,
            modifier = AppModifiers.run { paddingTop4dp.width(AppDimens.d96dp) },
            style = AppTypography.bold14Center,
            color = AppColors.onSurface
        )
    }
}
