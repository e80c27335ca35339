/*
 * A ColorProducer that returns the color it was constructed with on every call.
 */
package ru.telvotia.esys.android.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

class CachedColorProducer(private val color: Color) : ColorProducer {

    override fun invoke(): Color {
        return color
    }
}
