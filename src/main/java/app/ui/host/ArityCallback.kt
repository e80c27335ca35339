/*
 * A function object whose invoke casts its argument to the type chosen by kind and throws the
 * result away. The three shared instances let callers pass a ready-made callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.host

import androidx.compose.ui.text.input.ImeAction as ActionCode

class ArityCallback private constructor(
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // This is the callback that ObserverCoroutine gives withFrameMillis, so a frame time
            // passed here is converted to Long and ignored.
            0 -> {
                (p1 as Number).toLong()
            }
            1 -> {
                p1 as List<*>
            }
            else -> {
                (p1 as ActionCode).value
            }
        }
    }
    companion object {
        val LONG_SINK = ArityCallback(0)
        val LIST_SINK = ArityCallback(1)
        val ITEM_SINK = ArityCallback(2)
    }
}
