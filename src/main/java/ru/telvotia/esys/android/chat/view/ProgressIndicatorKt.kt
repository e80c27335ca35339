/*
 * Renders a cancellable circular progress indicator: ProgressArc paints an arc whose sweep follows
 * a Float state, and ProgressIndicator puts it in a round clickable badge with a close icon that
 * fades out once progress reaches 1. The State is read inside the draw and visibility lambdas, so
 * progress changes redraw or hide the indicator without the caller recomposing.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.image.Icon

@Composable
fun ProgressArc(
  modifier: Modifier = Modifier,
  progress: State<Float>,
) {
  Canvas(
    modifier = modifier.then(AppModifiers.size24dp),
    onDraw = {
      val size = this.size.width
      val strokeWidth = AppDimens.d2dp.toPx()
      drawArc(
        color = AppColors.darkOnSurface(),
        startAngle = -90f,
        sweepAngle = progress.value * 360,
        useCenter = false,
        topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
        size = Size(size - strokeWidth, size - strokeWidth),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
      )
    },
  )
}

@Composable
fun ProgressIndicator(
  progress: State<Float>,
  modifier: Modifier = Modifier,
  backgroundColor: Color,
  clickableDelegate: ClickableDelegate,
) {
  StatefulAnimatedVisibility(
    visible = { progress.value < 1f },
    enter = fadeIn(),
    exit = fadeOut(),
    modifier = Modifier.width(100.dp),
  ) {
    // The caller's modifier styles this circular badge rather than the fixed 100dp visibility
    // container, and taps go through the supplied ClickableDelegate.
    Box(
      modifier = modifier
        .then(AppModifiers.size36dp)
        .background(color = backgroundColor, shape = CircleShape)
        .scalingClickable(clickableDelegate),
      contentAlignment = Alignment.Center,
    ) {
      ProgressArc(progress = progress)
      Icon(
        resId = R.drawable.ic_close,
        modifier = AppModifiers.size16dp,
      )
    }
  }
}
