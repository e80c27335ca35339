/*
 * Returns the first frame's time unchanged, as the animation's starting timestamp.
 */
package ru.telvotia.esys.android.connection.details

object StartFrameTimeMapper : (Long) -> Long {

    override fun invoke(current: Long): Long {
        return current
    }
}
