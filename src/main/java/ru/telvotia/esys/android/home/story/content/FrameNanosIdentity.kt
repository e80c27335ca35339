/*
 * Returns the frame time unchanged, so withFrameNanos only waits for the next frame.
 */
package ru.telvotia.esys.android.home.story.content

internal val FrameNanosIdentity: (nanos: Long) -> Long = { it }
