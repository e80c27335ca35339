/*
 * Draws a four-cell SMS code input that is backed by a nearly invisible text field, and swaps the
 * cells for a spinner while the delegate reports loading. Typed text comes from
 * delegate.textFieldValue, and each cell derives its own character and border colour from it. One
 * transition keyed on smsCodeContentState drives three things together: the cell offsets, the
 * cross-fade between the row and the spinner, and the loading flag. Two launched effects run once
 * per entry into composition. One gives haptic feedback when a message appears. The other focuses
 * the field and opens the keyboard after a short delay.
 */
package ru.telvotia.esys.android.core.smsCode.content

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.UpdateTransitionContainer
import ru.telvotia.esys.android.common.field.content.InputWarning
import ru.telvotia.esys.android.common.field.content.TextInputField
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun SmsCodeTextField(
    delegate: SmsCodeContentDelegate,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current
    // With no keys, this effect starts once and lives as long as the composable. job holds the
    // last haptic launch, and every distinct value cancels it first, so only a non-null message
    // starts a new long-press vibration.
    LaunchedEffect(*emptyArray<Any?>()) {
        var job: Job = AppDefaults.canceledJob
        snapshotFlow {
            delegate.smsCodeContentState.smsCodeState.tryExtractMessage()
        }.distinctUntilChanged().collect {
            job.cancel()
            if (it != null) job = launch {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }
    // The keyboard controller can be null, so every show() call below is null-safe.
    val kController = LocalSoftwareKeyboardController.current
    LaunchedEffect(Unit) {
        // Focus and keyboard are requested only after UI_DELAY_SHORT, not at the first frame.
        delay(AppConstants.UI_DELAY_SHORT)
        delegate.focusRequester.requestFocus()
        kController?.show()
    }
    Column(
        modifier = modifier
    ) {
        // The focus requester sits on this Box rather than on the field, so requestFocus from the
        // effect or from a click goes to the focusable TextInputField inside it.
        Box(
            modifier = AppModifiers.maxWidth.then(AppModifiers.height48dp)
                .focusRequester(delegate.focusRequester),
            contentAlignment = Alignment.Center
        ) {
            // The real input is sized 1dp by 0dp, so the user never sees it. It still receives
            // every keystroke, and the cells below only mirror its text.
            TextInputField(
                delegate = delegate,
                modifier = AppModifiers.paddingTop16dp.size(AppDimens.d1dp, AppDimens.d0dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // The cell count of 4 is repeated in the offset list and in the drawing loop, and all
            // three must match. A cell whose index is at or past the text length shows an empty
            // string.
            val smsCodeChars = remember {
                List(4) { index ->
                    derivedStateOf {
                        val text = delegate.textFieldValue.text
                        if (index < text.length) text[index].toString() else ""
                    }
                }
            }
            // With no error, a cell is highlighted up to and including the next one to fill. For
            // text "12", cells 0, 1 and 2 use primary and cell 3 uses outline. An error turns all
            // four red.
            val smsCodeCharsColor = remember {
                List(smsCodeChars.size) { index ->
                    derivedStateOf {
                        when {
                            delegate.error -> AppColors.red()
                            index <= delegate.textFieldValue.text.length -> AppColors.primary()
                            else -> AppColors.outline()
                        }
                    }
                }
            }
            UpdateTransitionContainer(
                getValue = { delegate.smsCodeContentState },
                stateFactory = { with(it) {
                    // While loading, the cells slide together towards the centre
                    CodeTransitionState(
                        this,
                        List(4) { index ->
                            animateInt { smsState ->
                                if (smsState.smsCodeState.isLoading()) {
                                    (84.dp.toPx() - 52.dp.toPx() * index).toInt()
                                } else {
                                    // When not loading, every cell returns to its natural place in
                                    // the Row. Cells step 56dp apart (48dp plus 8dp spacing), and
                                    // their centres sit at 24, 80, 136 and 192dp in the 216dp row.
                                    // Adding 84 − 52·i moves those centres to 108, 112, 116 and
                                    // 120dp, so they bunch near the middle while the row fades
                                    // out.
                                    0
                                }
                            }
                        }
                    )
                } }
            ) { state ->
                state.transition.AnimatedVisibility(
                    visible = { !it.smsCodeState.isLoading() },
                    enter = fadeIn(
                        tween(
                            AppConstants.FAST_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
                            easing = FastOutLinearInEasing
                        )
                    ),
                    exit = fadeOut(
                        tween(
                            AppConstants.FAST_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
                            easing = FastOutLinearInEasing
                        )
                    )
                ) {
                    // The width of 216dp equals 4×48dp plus 3×8dp. A tap with no ripple re-focuses
                    // the hidden field and reopens the keyboard, because the cells themselves
                    // cannot take input.
                    Row(
                        modifier = Modifier.width(216.dp).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            delegate.focusRequester.requestFocus()
                            kController?.show()
                        },
                        horizontalArrangement = AppDimens.spacedBy8dp
                    ) {
                        for (i in 0 until 4) {
                            // The offset is read inside the lambda form, so each animation frame
                            // changes only where the cell is placed and does not rebuild the
                            // cell's content.
                            Box(
                                modifier = AppModifiers.size48dp
                                    .offset { IntOffset(state.offset[i].value, 0) }
                                    .composed {
                                        // The border reads this cell's derived colour, so a change
                                        // in text or error state redraws only the affected
                                        // borders.
                                        border(AppDimens.d1dp, smsCodeCharsColor[i].value, AppShapes.rounded12dp)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                StatefulText(
                                    text = { smsCodeChars[i].value },
                                    style = AppTypography.regular16,
                                    color = AppColors.onSurface
                                )
                            }
                        }
                    }
                }
                // The spinner fades in on the same transition and with the same timing that fades
                // the cells out, so the two cross-fade.
                state.transition.AnimatedVisibility(
                    visible = { it.smsCodeState.isLoading() },
                    enter = fadeIn(
                        tween(
                            AppConstants.FAST_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
                            easing = FastOutLinearInEasing
                        )
                    ),
                    exit = fadeOut(
                        tween(
                            AppConstants.FAST_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
                            easing = FastOutLinearInEasing
                        )
                    )
                ) {
                    CircularProgressIndicator()
                }
            }
        }
        // Any warning for the delegate is shown centred below the cells, outside the animated box.
        InputWarning(
            delegate = delegate,
            textStyle = AppTypography.regular12Center
        )
    }
}
