/*
 * MacInputField lays out a MAC address editor as one horizontal row of text fields, one per entry
 * in the delegate's macFieldDelegates, separated by colon labels and centred between two empty
 * spacers. The outer delegate owns the whole entry: it backs the container, takes over Backspace
 * from every segment field, and drives the warning line shown beneath the row. Each segment's own
 * delegate only supplies that field's text. Because the function extends ColumnScope, the
 * container and the warning stack vertically in the caller's column.
 */
package ru.telvotia.esys.android.connection.details.changeMac

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.field.content.InputFieldContainer
import ru.telvotia.esys.android.common.field.content.InputWarning
import ru.telvotia.esys.android.common.field.content.TextInputField

@Composable
fun ColumnScope.MacInputField(
    delegate: MacInputFieldDelegate,
    divider: Dp = AppDimens.d0dp,
) {
    // The top padding is only added for a positive divider; zero or a negative value leaves the
    // container unpadded.
    InputFieldContainer(delegate, if (divider > 0.dp) Modifier.padding(top = divider) else Modifier) {
        Row(
            modifier = AppModifiers.fieldHeight,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unweighted colon labels are measured first, and the leftover width is split by
            // weight. For example, six segments give 1 + 6×3 + 1 = 20 parts, so each field gets
            // 3/20 of that width and each side spacer 1/20.
            val sideModifier = Modifier.weight(1f)
            val fieldModifier = Modifier.weight(3f)
            Spacer(sideModifier)
            // A colon goes before every segment except the first, so n segments get n−1
            // separators.
            delegate.macFieldDelegates.forEachIndexed { index, macDelegate ->
                if (index > 0) {
                    BasicText(
                        text = ":",
                        style = AppTypography.regular16,
                        color = AppColors.outline,
                    )
                }
                TextInputField(
                    delegate = macDelegate,
                    modifier = fieldModifier,
                    textStyle = AppTypography.regular16Center,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                    onPreviewKeyEvent = { event ->
                        if (event.key == Key.Backspace) {
                            // Backspace in any segment goes to the shared delegate rather than
                            // that segment's own delegate. Returning true reports the key as
                            // handled, while every other key returns false and is left to the
                            // field.
                            delegate.onDeletePressed()
                            true
                        } else {
                            false
                        }
                    },
                    paddingEnd = AppDimens.d0dp,
                )
            }
            Spacer(sideModifier)
        }
    }
    // The warning sits below the container as its own column child and uses the same outer
    // delegate.
    InputWarning(
        delegate = delegate,
        textStyle = AppTypography.regular12Center,
    )
}
