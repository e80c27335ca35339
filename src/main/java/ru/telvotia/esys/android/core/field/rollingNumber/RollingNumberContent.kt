/*
 * Renders a string as a row of fixed-size character slots, drawing each digit with NumberWheel and
 * any other character as static text. RollingNumberContent passes a "0" in the given style to
 * MeasureUnconstrainedViewWidth, which supplies a width and height to its content lambda. These
 * values size every slot. Each character of getNumber() is written into a remembered
 * MutableState<Char>, which NumberComponent then reads. The row's reported height is one digit's
 * height, and the row is clipped to it.
 */
package ru.telvotia.esys.android.core.field.rollingNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.text.StatefulText

@Composable
fun NumberComponent(
    state: State<Char>,
    toAnimate: State<Boolean>,
    size: Size,
    style: TextStyle,
    color: ColorProducer
) {
    // The branch follows the current character, so a slot switches between wheel and text when its
    // character changes between a digit and something else.
    val isDigit = state.value.isDigit()
    if (isDigit) {
        NumberWheel(state, toAnimate, size, style, color)
    } else {
        // Non-digit characters are shown as static text in a slot of the digit width
        StatefulText(
            { state.value.toString() },
            style,
            color,
            Modifier.width(size.width.dp)
        )
    }
}

@Composable
fun RollingNumberContent(
    getNumber: () -> String,
    toAnimate: State<Boolean>,
    maxLength: Int = 15,
    style: TextStyle,
    color: ColorProducer
) {
    // Built once under remember with no key, so the list length stays at the maxLength seen on
    // first composition, and every slot starts at '0'.
    val idxStates = remember {
        val list = ArrayList<MutableState<Char>>()
        for (j in 0 until maxLength) {
            val state = mutableStateOf('0')
            list.add(state)
        }
        list
    }
    MeasureUnconstrainedViewWidth(
        { BasicText("0", style = style) }
    ) { width, height ->
        val number = getNumber()
        // The string is read inside the measured content lambda.
        val numChars = number.toCharArray()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                // Clips the row to the measured height of a single digit
                modifier = Modifier
                    .clip(RectangleShape)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The row reports one digit's height instead of its own, so the clip cuts
                        // anything drawn outside that band.
                        val heightPx = height.roundToPx()
                        layout(placeable.width, heightPx) {
                            placeable.place(0, 0)
                        }
                    }
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    for (index in 0 until numChars.size) {
                        // Extra characters are dropped; with the default 15, a 17-character string
                        // shows its first 15.
                        if (index < maxLength) {
                            // Slots past the string's length keep their old value but are not
                            // composed.
                            idxStates[index].value = numChars[index]
                            NumberComponent(
                                state = idxStates[index],
                                toAnimate = toAnimate,
                                size = Size(width.value, height.value),
                                style = style,
                                color = color
                            )
                        }
                    }
                }
            )
        }
    }
}
