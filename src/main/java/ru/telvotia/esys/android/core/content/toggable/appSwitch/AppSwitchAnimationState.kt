/*
 * Describes one target look of a switch: border width, position, size and two colors. The factory
 * returns one of two fixed sets chosen by the checked flag, and it reads the colors from AppColors
 * each time it is called.
 */
package ru.telvotia.esys.android.core.content.toggable.appSwitch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens

internal data class AppSwitchAnimationState(
    val border: Dp,
    val position: Dp,
    val switchSize: Dp,
    val primaryColor: Color,
    val secondaryColor: Color,
) {

    companion object {
        // Target sizes and colors of the switch for the given checked state.
        fun of(checked: Boolean): AppSwitchAnimationState {
            // Checked gives border d0dp, position d36dp and size d12dp, while unchecked gives
            // border d2dp, position d16dp and size d8dp.
            return if (checked) AppSwitchAnimationState(
                border = AppDimens.d0dp,
                position = AppDimens.d36dp,
                switchSize = AppDimens.d12dp,
                primaryColor = AppColors.onPrimary(),
                secondaryColor = AppColors.primary(),
            ) else AppSwitchAnimationState(
                border = AppDimens.d2dp,
                position = AppDimens.d16dp,
                switchSize = AppDimens.d8dp,
                primaryColor = AppColors.outline(),
                secondaryColor = AppColors.background(),
            )
        }
    }

}
