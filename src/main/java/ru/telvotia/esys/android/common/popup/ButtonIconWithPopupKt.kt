/*
 * Shows a clickable icon in a 24dp box that opens a popup anchored at its top end. One Boolean
 * state holds whether the popup is shown, and the caller may pass it in to control the popup. The
 * icon's click sets it, and back press or dismissal clears it. A second state disables the icon
 * for as long as the popup content is in composition.
 */
package ru.telvotia.esys.android.common.popup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope as x_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.unit.DpOffset
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.image.ClickableIcon

@Composable
fun ButtonIconWithPopup(
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.ic_more_vert,
    tint: ColorProducer = AppColors.onSurface,
    offset: DpOffset = DpOffset(-AppDimens.d10dp, AppDimens.d24dp),
    showPopup: MutableState<Boolean> = remember { mutableStateOf(false) },
    content: @Composable x_2.() -> Unit
) {
    // Delegated property: reads and writes go straight to showPopup, so the lambdas and objects
    // below always see its current value.
    var isPopupShown by showPopup

    Box(modifier = modifier.then(AppModifiers.size24dp)) {
        val enabledState = remember { mutableStateOf(true) }

        // Keyed on showPopup, so a new state from the caller gets a consumer bound to it. A back
        // press is consumed only while the popup is shown, and consuming it closes the popup.
        val backPressedConsumer = remember(showPopup) {
            object : BackPressedConsumer {
                override fun canBackPress(): Boolean {
                    return isPopupShown
                }

                override fun onBackPressed(): Boolean {
                    if (isPopupShown) {
                        isPopupShown = false
                        return true
                    }
                    return false
                }
            }
        }
        BackPressedEffect(backPressedConsumer)

        val isClickable = { enabledState.value }
        // Remembered per state pair. clickable is read through enabledState at each check, so it
        // follows the popup without rebuilding the delegate.
        val delegateClickable = remember(showPopup, enabledState) {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = isClickable()
                override fun onClick() {
                    isPopupShown = true
                }
            }
        }
        ClickableIcon(resId = iconRes, delegate = delegateClickable, tint = tint)

        // Dismissal clears the same state the icon's click sets, so a later click reopens the
        // popup.
        StatefulPopup(
            show = { isPopupShown },
            alignment = Alignment.TopEnd,
            offset = offset,
            onDismissRequest = { isPopupShown = false },
        ) {
            // The icon stays unclickable while the popup content is shown
            DisposableEffect(enabledState) {
                enabledState.value = false
                // When the popup hides and its content leaves composition, the icon is enabled
                // again.
                onDispose {
                    enabledState.value = true
                }
            }
            content()
        }
    }
}
