/*
 * Draws a phone number input as one full-width row: a tappable chip with an expand icon and the
 * current extension's start number, then a text field that takes the remaining width, with the
 * field's warning placed after the row. One PhoneNumberInputFieldDelegate drives every part. It
 * supplies the chip's click handling, the field's text, focus and validation, and the warning's
 * message, so changing its phoneNumberExtension changes the prefix shown in the chip.
 */
package ru.telvotia.esys.android.core.field.phoneNumber

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.field.content.InputFieldContainer
import ru.telvotia.esys.android.common.field.content.InputWarning
import ru.telvotia.esys.android.common.field.content.TextInputField
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.text.StatefulText

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun PhoneNumberInputField(
    delegate: PhoneNumberInputFieldDelegate,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    topPadding: Dp = AppDimens.d0dp
) {
    Row(
        modifier = AppModifiers.maxWidth
            .run {
                // Top padding is added only when topPadding is positive. The default of zero
                // leaves the modifier unchanged, while 16.dp would add 16 dp above the row.
                when {
                    topPadding > 0.dp -> {
                        padding(top = topPadding)
                    }

                    else -> {
                        this
                    }
                }
            },
        horizontalArrangement = AppDimens.spacedBy8dp,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clicks on the extension chip go through the delegate, which reports itself clickable
        // only while the field is enabled. The chip is at least 48 dp high, matching the input
        // beside it.
        Row(
            modifier = Modifier
                .scalingClickable(delegate)
                .heightIn(min = AppDimens.d48dp)
                .statefulBackground(
                    color = AppColors.inputSearch,
                    shape = AppShapes.rounded12dp
                )
                .padding(
                    horizontal = AppDimens.d8dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                resId = R.drawable.ic_expand_more,
                tint = AppColors.primary,
                modifier = AppModifiers.size20dp
            )
            // The text is given as a lambda that reads the extension from the delegate whenever it
            // is invoked, rather than as a fixed string.
            StatefulText(
                text = { delegate.phoneNumberExtension.data.startNumber },
                style = AppTypography.regular16,
                color = AppColors.onSurface
            )
        }
        // weight(1f) gives the input all the width left after the chip and the 8 dp gap.
        InputFieldContainer(
            delegate = delegate,
            modifier = Modifier
                .weight(1f)
                .heightIn(min = AppDimens.d48dp),
            content = {
                TextInputField(
                    delegate = delegate,
                    modifier = AppModifiers.maxWidth
                        .align(Alignment.CenterStart),
                    // numeric keypad without extra symbols
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = singleLine,
                    maxLines = maxLines,
                    keyboardActions = keyboardActions
                )
            }
        )
    }
    // This is emitted after the outer Row, not inside it, so the caller's layout places the
    // warning rather than the row.
    InputWarning(delegate)
}
