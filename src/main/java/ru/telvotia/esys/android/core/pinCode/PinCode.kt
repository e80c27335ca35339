package ru.telvotia.esys.android.core.pinCode

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.field.content.InputWarning

/**
 * Four dots for the entered symbols (filled up to the code's length, red while an error is
 * shown), a progress indicator in their place while loading, and the error message below.
 */
@Composable
fun PinCode(delegate: PinCodeBaseDelegate, modifier: Modifier = Modifier) {
    // A full code goes to the screen once, when its fourth symbol comes in.
    LaunchedEffect(delegate.pinCode) { if (delegate.isFull()) delegate.onPinCodeFilled() }
    // A full code found wrong shows its error a moment, then the dots empty for the next try.
    val wrongCode = delegate.errorMessage != null && delegate.isFull()
    LaunchedEffect(wrongCode) { if (wrongCode) { delay(1500); delegate.clearPinCode() } }
    val progressBarAlpha by animateFloatAsState(if (delegate.loading) 1f else 0f, label = "pinCodeProgress")
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = AppModifiers.height48dp, contentAlignment = Alignment.Center) {
            Box(modifier = Modifier.graphicsLayer { alpha = progressBarAlpha }) {
                PinCodeSingletons.lambda1()
            }
            Row(
                modifier = Modifier.graphicsLayer { alpha = 1f - progressBarAlpha },
                horizontalArrangement = AppDimens.spacedBy16dp,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                repeat(4) { index ->
                    Box(
                        modifier = AppModifiers.size16dp.drawBehind {
                            val filled = index < delegate.pinCode.length
                            val color = when {
                                delegate.errorMessage != null -> AppColors.red()
                                filled -> AppColors.primary()
                                else -> AppColors.outline()
                            }
                            if (filled) drawCircle(color) else drawCircle(color, style = Stroke(2.dp.toPx()))
                        }
                    )
                }
            }
        }
        InputWarning(delegate = delegate)
    }
}
