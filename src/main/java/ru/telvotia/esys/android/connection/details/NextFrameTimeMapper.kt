/*
 * Gives withFrameNanos's frame time back unchanged, in nanoseconds.
 */
package ru.telvotia.esys.android.connection.details

object NextFrameTimeMapper : (Long) -> Long {

    override fun invoke(current: Long): Long {
        return current
    }
}
