/*
 * Describes one shimmer bar and derives how far down it starts and how much height it takes in a
 * stack.
 */
package ru.telvotia.esys.android.common.shimmer

data class ShimmerData(
    val size: ShimmerSize,
    val width: Float,
    val paddingStart: Float = 0f,
    val paddingTop: Float = 0f,
) {
    val topOffset = size.topOffset + paddingTop
    val fullHeight = topOffset + size.value + size.bottomOffset

    /**
     * Right-aligns the bar: with contentWidth 300 and width 100, paddingStart becomes 200.
     */
    constructor(
        contentWidth: Float,
        size: ShimmerSize,
        width: Float,
        paddingTop: Float = 0f,
    ) : this(
        size,
        width,
        contentWidth - width,
        paddingTop
    )
}
