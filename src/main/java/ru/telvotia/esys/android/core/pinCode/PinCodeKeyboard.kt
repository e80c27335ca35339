/*
 * Draws a numeric PIN keypad in Compose: three rows of digits 1–9 and a bottom row holding a
 * fingerprint slot, the 0 key and a backspace key. Every key only forwards a tap to the
 * PinCodeKeyboardBaseDelegate it is given: digits call onAddPinCodeSymbol with their own
 * character, backspace calls onDeletePinCodeSymbol, and the fingerprint icon calls
 * onFingerPrintClick. The keypad keeps no state of its own, and whether the fingerprint key shows
 * is read from delegate.fingerPrintEnabled. Each key stacks a 48dp clickable box and its label or
 * icon, with the label or icon drawn on top, inside a centred Box.
 */
package ru.telvotia.esys.android.core.pinCode

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulClickable

@Composable
fun PinCodeKeyboard(
    delegate: PinCodeKeyboardBaseDelegate
) {
    // Only the first row gets 4dp of top padding; the later rows use 8dp.
    val background = AppModifiers.maxWidth then AppModifiers.paddingTop4dp
    Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Row(
                modifier = background,
                horizontalArrangement = AppDimens.centerSpacedBy32dp,
                verticalAlignment = Alignment.Top
        ) {
            KeyItem(delegate, '1')
            KeyItem(delegate, '2')
            KeyItem(delegate, '3')
        }
        Row(
                modifier = AppModifiers.maxWidth then AppModifiers.paddingTop8dp,
                horizontalArrangement = AppDimens.centerSpacedBy32dp,
                verticalAlignment = Alignment.Top
        ) {
            KeyItem(delegate, '4')
            KeyItem(delegate, '5')
            KeyItem(delegate, '6')
        }
        Row(
                modifier = AppModifiers.maxWidth then AppModifiers.paddingTop8dp,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = AppDimens.centerSpacedBy32dp
        ) {
            KeyItem(delegate, '7')
            KeyItem(delegate, '8')
            KeyItem(delegate, '9')
        }
        Row(
                modifier = AppModifiers.maxWidth then AppModifiers.paddingTop8dp,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = AppDimens.centerSpacedBy32dp
        ) {
            // This slot has a fixed 48dp size, so it takes the same width whether or not the
            // fingerprint icon is visible. The 0 key therefore stays in the middle column under 2,
            // 5 and 8.
            Box(
                    modifier = AppModifiers.size48dp,
                    contentAlignment = Alignment.Center
            ) {
                BiometricButton(
                        delegate = delegate
                )
            }
            KeyItem(delegate, '0')
            Box(
                    modifier = AppModifiers.size48dp,
                    contentAlignment = Alignment.Center
            ) {
                val backspaceClick = { delegate.onDeletePinCodeSymbol() }
                // The ripple is unbounded with a 24dp radius, which is half of the 48dp key, so it
                // forms a circle the size of the key. Unlike the digit keys, no clipCircle is
                // applied here.
                Box(
                        modifier = AppModifiers.size48dp.statefulClickable(
                                rippleColor = AppColors.primaryContainer,
                                onClick = backspaceClick,
                                bounded = false,
                                radius = AppDimens.d24dp
                        )
                )
                Icon(
                        modifier = AppModifiers.size24dp,
                        resId = R.drawable.ic_backspace,
                        tint = AppColors.outline
                )
            }
        }
        // Adds a 16dp gap below the last row.
        Spacer(modifier = AppModifiers.height16dp)
    }
}

@Composable
private fun BiometricButton(
        delegate: PinCodeKeyboardBaseDelegate
) {
    // Visibility is passed as a lambda, so fingerPrintEnabled is read inside
    // StatefulAnimatedVisibility and not once at this call. Changes to it fade the key in or out.
    StatefulAnimatedVisibility(
            visible = { delegate.fingerPrintEnabled },
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = AppModifiers.maxSize
    ) {
        Box(
                modifier = AppModifiers.maxSize,
                contentAlignment = Alignment.Center
        ) {
            // Fills the 48dp slot so the whole slot takes taps, while the drawn icon is only 32dp.
            Box(
                    modifier = AppModifiers.maxSize.statefulClickable(
                            rippleColor = AppColors.primaryContainer,
                            onClick = { delegate.onFingerPrintClick() },
                            bounded = false,
                            radius = AppDimens.d24dp
                    )
            )
            Icon(
                    resId = R.drawable.ic_fingerprint,
                    tint = AppColors.outline,
                    modifier = AppModifiers.size32dp
            )
        }
    }
}

/**
 * Builds one digit key. For example, c = '7' shows the text "7" and sends '7' to the delegate on
 * tap.
 */
@Composable
private fun KeyItem(
        delegate: PinCodeKeyboardBaseDelegate,
        c: Char
) {
    // The outer box is clipped to a circle, so the key's unbounded ripple is cut to the round 48dp
    // area.
    val background = AppModifiers.size48dp then AppModifiers.clipCircle
    Box(
            modifier = background,
            contentAlignment = Alignment.Center
    ) {
        val keyClick = { delegate.onAddPinCodeSymbol(c) }
        // This shadows the outer background and drops clipCircle. The clickable box is only sized,
        // and clipping is left to the parent.
        val background = AppModifiers.size48dp
        Box(
                modifier = background.statefulClickable(
                        rippleColor = AppColors.primary,
                        onClick = keyClick,
                        bounded = false,
                        radius = AppDimens.d24dp
                )
        )
        BasicText(
                text = c.toString(),
                color = AppColors.onSurface,
                style = AppTypography.regular28
        )
    }
}
