package ru.telvotia.esys.android.core.field.rollingNumber

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State as v3_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Size as f_2
import androidx.compose.ui.graphics.ColorProducer as v_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.text.StatefulText
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Number wheel. <br/>
 * Represents the number that will be animated using several numbers. <br/>
 * Similar to a slot machine
 *
 * @param char Current number. Changing it leads to rotation. Must be digits [0..9]
 * @param toAnimate Animate current state changing
 * @param size Element size
 * @param style Text styling
 * @param color Text color
 */
@Composable
internal fun NumberWheel(
    char: v3_2<Char>,
    toAnimate: v3_2<Boolean>,
    size: f_2,
    style: TextStyle,
    color: v_2,
) {
    // Keyed on char, so a new state restarts at digit 0, the bottom row. The offset is size times
    // (9 - digit): digit 3 gives -6 sizes.
    val animatable = remember(char) { Animatable(offset(size = size, getVisibleNumber = { 0 })) }
    // Descending order puts digit d at row 9 - d, which is what offset expects.
    val list = listOf(9, 8, 7, 6, 5, 4, 3, 2, 1, 0)
    LaunchedEffect(char) {
        // Starts canceled, so the first cancel below does nothing.
        var animationJob: Job = AppDefaults.canceledJob

        snapshotFlow { char.value }.distinctUntilChanged().collect {
            animationJob.cancel()
            animationJob = launch {
                // digitToInt throws for a non-digit, so char must stay within 0..9.
                val number = char.value.digitToInt()
                val to = offset(size = size, getVisibleNumber = { number })
                if (toAnimate.value)
                    animatable.animateTo(to, tween(400), 0f)
                else
                    animatable.snapTo(to)
            }
        }
    }
    Column(
        modifier = Modifier.offset(y = animatable.value.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (i in list.indices)
            // When not animating, every row shows the current char, so any offset displays the
            // right digit.
            StatefulText(
                text = {
                    if (toAnimate.value) list[i].toString()
                    else char.value.toString()
                },
                style = style,
                color = color
            )
    }
}

/**
 * Vertical offset of the wheel that brings the given digit into view.
 */
internal inline fun offset(
    size: f_2,
    getVisibleNumber: () -> Int,
) = -size.height * (9f - getVisibleNumber())
