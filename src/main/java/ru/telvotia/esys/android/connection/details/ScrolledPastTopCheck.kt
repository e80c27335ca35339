/*
 * Returns true once the scroll offset in pixels is greater than the top height; an equal value
 * counts as not past.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.FloatState

class ScrolledPastTopCheck(
    private val scrollState: ScrollState,
    private val topHeight: FloatState,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return scrollState.value > topHeight.floatValue
    }
}
