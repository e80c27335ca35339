/*
 * Shows a progress indicator while the delegate reports loading and the switch otherwise,
 * cross-fading between the two whenever that flag flips; the caller's modifier goes to whichever
 * one is visible.
 */
package ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.material.ProgressIndicator
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitch

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun AppSwitchUiState(
    delegate: AppSwitchUiStateDelegate,
    modifier: Modifier = Modifier,
) {
    // The fade follows delegate.loading only if its getter reads Compose state, because a plain
    // value is not observed.
    Crossfade(targetState = delegate.loading, label = "crossfade") { isLoading ->
        if (isLoading) {
            ProgressIndicator(
                modifier = modifier
                    .size(width = AppDimens.d52dp, height = AppDimens.d32dp)
                    .padding(horizontal = AppDimens.d10dp)
            )
        } else {
            AppSwitch(delegate, modifier)
        }
    }
}
